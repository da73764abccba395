/*
 * Lists countries in a RecyclerView through RegionListAdapter, with an extra d_2 item at index 0
 * and the loaded countries after it. Tapping a country saves its a() value as selectedCountry in
 * preferences and opens HomeFragment. The second lambda opens DisableAdFragment for users without
 * a subscription and otherwise calls retryCallback. loadServers fills the list when b is called
 * back, or replaces the progress bar with an error text when a is called. onStop empties servers,
 * so each new view starts from an empty list.
 */
package app.servers

import a.c.c.c.f.d_2
import a.c.f.k6
import a.c.i.m.a_2
import a.c.i.o.n
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.SubscriptionManager
import app.billing.ui.DisableAdFragment
import app.home.ui.HomeFragment
import com.fast.vpn.free.secure.luckyvpn.R
import com.fast.vpn.free.secure.luckyvpn.ui.MainActivity

class ServersListFragment : Fragment(R.layout.servers_list_fragment) {

    private lateinit var serverListAdapter: RegionListAdapter
    /**
     * ServersFragment sets this; while it is null, the retry branch does nothing.
     */
    var retryCallback: (() -> Unit)? = null
    /**
     * Used by onActivityCreated, the load callback and onStop, and handed to the adapter through
     * setItems.
     */
    private val servers: ArrayList<d_2> = arrayListOf()
    private var viewCache: HashMap<Int, View>? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        serverListAdapter = RegionListAdapter({
            // context!! throws if the fragment is detached when a country is tapped.
            with(context!!) {
                getSharedPreferences("${packageName}_preference", Context.MODE_PRIVATE)
                        .edit().putString("selectedCountry", it.a()).apply()
            }
            val parent = activity as MainActivity
            parent.showFragmentWithBackStack(HomeFragment())
        }, {
            if (!SubscriptionManager.instance.hasSubscription()) {
                val parent = activity as MainActivity
                parent.showFragmentWithBackStack(DisableAdFragment())
            } else {
                retryCallback?.invoke()
            }
        }, true)

        findCachedView<RecyclerView>(R.id.region_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = serverListAdapter
        }
        // Inserted at index 0 so it stays first while loaded countries are appended after it.
        servers.add(0, d_2(""))
        serverListAdapter.setItems(servers)
        loadServers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun onStop() {
        super.onStop()
        // Because onActivityCreated and loadServers only ever add items, clearing here keeps a
        // recreated view from getting a second extra item and repeated countries.
        servers.clear()
    }

    fun <T : View> findCachedView(resId: Int): T {
        viewCache ?: HashMap<Int, View>().also {
            viewCache = it
        }
        return viewCache?.getOrPut(resId) {
            view?.findViewById<T>(resId) ?: throw NullPointerException()
        } as T
    }

    private fun loadServers() {
        val session = k6.b()
        session.b().c(object : a_2<a.c.c.c.i.a_2> {
            override fun a(error: n) {
                // Returning early is needed here as well, because findCachedView throws when there
                // is no view.
                if (view == null) return
                findCachedView<ProgressBar>(R.id.progress_bar_servers).visibility = View.INVISIBLE
                findCachedView<TextView>(R.id.text_error).visibility = View.VISIBLE
            }

            override fun b(result: a.c.c.c.i.a_2) {
                // An answer that comes after the view is gone is dropped; the next view loads again.
                if (view == null) return
                // For example, with b() values [3, 0, 5, 2] only index 3 is added: index 1 has 0,
                // and indexes 0 and 2 are even.
                val r = result.a()
                // only countries that have servers, and of those only the ones at odd positions
                r.forEachIndexed { index, country ->
                    if (country.b() > 0) {
                        if (index % 2 != 0) {
                            servers.add(r[index])
                        }
                    }
                }
                findCachedView<ProgressBar>(R.id.progress_bar_servers).visibility = View.INVISIBLE
                // The adapter gets the list again, now holding the extra item first and the
                // filtered countries after it.
                serverListAdapter.setItems(servers)
            }

        })
    }
}
