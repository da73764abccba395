/*
 * Shows a list of server entries to users who have a subscription, and an offer to remove ads to
 * everyone else. For subscribers, a RegionListAdapter is bound to the shared servers list and
 * loadServers fills that list from an asynchronous callback, which then hides the progress bar or
 * shows an error. Tapping an entry saves its a() value under "selectedCountry" in private
 * preferences and opens HomeFragment. Because servers is cleared in onDestroyView, each new view
 * starts empty and loads again.
 */
package app.servers

import a.c.c.c.f.d_2
import a.c.f.k6
import a.c.i.m.a_2
import a.c.i.o.n
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.typeface.FontSpan
import app.billing.SubscriptionManager
import app.billing.ui.DisableAdFragment
import app.home.ui.HomeFragment
import com.fast.vpn.free.secure.luckyvpn.R
import com.fast.vpn.free.secure.luckyvpn.ui.MainActivity

class ServerListFragment : Fragment(R.layout.servers_list_fragment) {

    val servers = mutableListOf<d_2>()
    lateinit var serverListAdapter : RegionListAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val typeface = Typeface.create(ResourcesCompat.getFont(requireContext(),R.font.poppins_medium),Typeface.BOLD)
        val text = resources.getString(R.string.want_top)
        val spanName = SpannableString(text)
        // Bolds the first nine characters, end index exclusive; if the string is shorter than nine
        // characters, setSpan throws.
        spanName.setSpan(FontSpan(typeface),0,9,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<Button>(R.id.b_disable_ad).text = spanName

        if(SubscriptionManager.instance.hasSubscription()){
            requireView().findViewById<Button>(R.id.b_disable_ad).visibility = View.INVISIBLE
            val imgDisableAd = requireView().findViewById<ImageView>(R.id.img_disable_ad)
            imgDisableAd.visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.img_subcribe_text).visibility = View.INVISIBLE
            // The first lambda runs on a tap; the preference write is queued by apply() before
            // HomeFragment is pushed onto the back stack.
            serverListAdapter = RegionListAdapter({ country ->
                val prefs = requireContext().getSharedPreferences(
                    "${requireContext().packageName}_preference", Context.MODE_PRIVATE)
                prefs.edit().putString("selectedCountry",country.a()).apply()
                (activity as MainActivity).showFragmentWithBackStack(HomeFragment())}, {}, false)
            requireView().findViewById<RecyclerView>(R.id.region_recycler_view).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = serverListAdapter
            }
            (serverListAdapter).setItems(servers)
            loadServers()


        }
        else{
            // Nothing is loaded for non-subscribers, so the progress bar is hidden straight away.
            requireView().findViewById<ProgressBar>(R.id.progress_bar_servers).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.img_disable_ad).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.img_subcribe_text).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.b_disable_ad).apply {
                visibility = View.VISIBLE
                setOnClickListener {

                    (activity as MainActivity).showFragmentWithBackStack(DisableAdFragment())
                }
            }

        }



    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, a recreated view would append a second copy of every entry to the list.
        servers.clear()
    }

    private fun loadServers() {
        val sdk = k6.b()
        sdk.b().c(object : a_2<a.c.c.c.i.a_2> {
            override fun b(serverResponse: a.c.c.c.i.a_2) {
                // An answer that comes after the view is gone is dropped; the next view loads again.
                if (view == null) return
                val list = serverResponse.a()
                // Only countries with servers at even positions are listed
                for((i, server) in list.withIndex()){
                    // Example: for five entries whose b() values are 3, 0, 2, 1, 4, only indices
                    // 0, 2 and 4 are checked, and all three are kept; indices 1 and 3 are skipped
                    // whatever their values.
                    if(server.b() > 0 && i % 2 == 0){
                        servers.add(server)
                    }
                }
                requireView().findViewById<ProgressBar>(R.id.progress_bar_servers).visibility = View.INVISIBLE
                serverListAdapter.setItems(servers)

            }
            override fun a(errorInfo: n) {
                // The same guard as on success applies, because requireView() would throw once the
                // view is destroyed.
                if (view == null) return
                requireView().findViewById<TextView>(R.id.text_error).visibility = View.VISIBLE
                requireView().findViewById<ProgressBar>(R.id.progress_bar_servers).visibility = View.INVISIBLE

            }

        })
    }
}
