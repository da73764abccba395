/*
 * Shows the server lists as two tabs in a ViewPager2 under a toolbar titled Back, and offers an
 * ad-removal menu item to users without a subscription. When the activity is created it calls
 * ensureSignedIn, which may go on to signInAnonymously. It then builds the pager with a
 * ServerListFragment and a ServersListFragment, attaches the tabs and requests an interstitial.
 * Tapping the ad item logs an event to two analytics services and opens DisableAdFragment on the
 * back stack.
 */
package app.servers

import a.c.c.c.i.e_2
import a.c.f.k6
import a.c.i.m.a_2
import a.c.i.o.n
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.billing.InterstitialManager
import app.billing.SubscriptionManager
import app.billing.ui.DisableAdFragment
import com.fast.vpn.free.secure.luckyvpn.R
import com.fast.vpn.free.secure.luckyvpn.ui.MainActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.yandex.metrica.YandexMetrica

class ServersFragment : Fragment(R.layout.servers_fragment) {

    private var viewCache: HashMap<Int, View>? = null
    /**
     * Two titles, one for each of the two pages added to the pager in onActivityCreated.
     */
    val tabTitles = listOf("Top Server", "Free Server")

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val parent = activity as MainActivity

        //Toolbar
        (parent.supportActionBar as ActionBar).apply {
            setTitle("Back")
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }

        // Nothing in the pager setup below waits for or depends on the outcome of this call.
        ensureSignedIn()

        val adapter = ServerPagerAdapter(this)
        // Page order: index 0 is ServerListFragment and index 1 is ServersListFragment; only the
        // second one gets a retry callback built from this fragment.
        adapter.fragments.add(ServerListFragment())
        adapter.fragments.add(ServersListFragment().apply {
            retryCallback = ResetPagerLambda(this@ServersFragment)
        })
        with(findCachedView<ViewPager2>(R.id.viewPager)) {
            this.adapter = adapter
            // The adapter must already be set before attach(), because the mediator reads it to
            // create one tab per page.
            val mediator = TabLayoutMediator(findCachedView<TabLayout>(R.id.tabLayout), this, TabConfigurator(this@ServersFragment))
            mediator.attach()
        }
        // Runs each time onActivityCreated does, including after the view is recreated.
        InterstitialManager.instance.showInterstitial()
    }

    override fun onCreateOptionsMenu(menu1: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main, menu1)
        // The menu shows the subscription state at the moment it is built: the glob item is always
        // hidden, and the ad item is hidden for subscribers or else shown with the ad icon.
        menu1.findItem(R.id.action_glob).isVisible = false
        val button = menu1.findItem(R.id.action_block_ad)
        if (SubscriptionManager.instance.hasSubscription()) {
            button.isVisible = false
        } else {
            button.setIcon(R.drawable.ic_ad)
            button.isVisible = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    /**
     * Only the block-ad item is handled here. Any other item returns false, so the activity or
     * other fragments can handle it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_block_ad) {
            val instance = FirebaseAnalytics.getInstance(requireContext())
            val bundle = Bundle().apply {
                putString("trigger", "Tap button")
                putString("screen", "servers")
            }
            instance.logEvent("Tap_noads", bundle)
            // This JSON repeats the Firebase bundle's keys and values by hand, so the two must be
            // changed together.
            YandexMetrica.reportEvent("Tap_noads", "{\"screen\":\"servers\", \"trigger\":\"Tap button\"}")
            val parent = activity as MainActivity
            parent.showFragmentWithBackStack(DisableAdFragment())
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    /**
     * Same per-id cache as in the other fragments: it throws NullPointerException when there is no
     * view or no matching id, and the cast is unchecked.
     */
    fun <T : View> findCachedView(resId: Int): T {
        viewCache ?: HashMap<Int, View>().also {
            viewCache = it
        }
        return viewCache?.getOrPut(resId) {
            view?.findViewById<T>(resId) ?: throw NullPointerException()
        } as T
    }

    private fun signInAnonymously() {
        val credential = a.c.c.c.d.a_2("anonymous")
        val session = k6.b()
        // Passes the value built from "anonymous" to e on session.b(). Its a override shows a
        // short snackbar with 12sp text, and its b override does nothing.
        session.b().e(credential, object : a_2<e_2> {

            override fun a(error: n) {
                Snackbar.make(requireView(), "Check internet connection or try again later", Snackbar.LENGTH_SHORT)
                        .apply {
                            view.findViewById<TextView>(R.id.snackbar_text).textSize = 12f
                        }.show()
            }

            override fun b(result: e_2) {
            }

        })
    }

    private fun ensureSignedIn() {
        val session = k6.b()
        // signInAnonymously runs when a is called or when b receives false; a true result does
        // nothing.
        session.b().b(object : a_2<Boolean> {
            override fun a(error: n) {
                signInAnonymously()
            }

            override fun b(result: Boolean) {
                if (!result) {
                    signInAnonymously()
                }
            }
        })
    }
}
