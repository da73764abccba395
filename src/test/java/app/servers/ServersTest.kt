/*
 * Robolectric tests of ServersFragment: its two pager tabs, the sign-in and interstitial when it
 * opens, the top list for subscribers, the disable-ads offer to everyone else, and the free list
 * with its fastest row. open starts MainActivity through ScreenTestSupport and clears
 * Backend.user, so the screen has to sign in again. It can also move the pager without a smooth
 * scroll. Rows are read through each page fragment's recycler view. Picking a country stores it as
 * selectedCountry and returns to HomeFragment.
 */
package app.servers

import a.c.f.Backend
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ScreenTestSupport
import app.billing.ui.DisableAdFragment
import app.home.ui.HomeFragment
import com.fast.vpn.free.secure.luckyvpn.R
import com.fast.vpn.free.secure.luckyvpn.ui.MainActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ServersTest {
    private val prefs get() = ScreenTestSupport.prefs
    private val shows = IntArray(1)

    @Before
    fun reset() = ScreenTestSupport.reset()

    private fun idle() = ScreenTestSupport.idle()

    // Home as the app starts it, then ServersFragment while logged out, on the given pager page.
    private fun open(subscribed: Boolean, page: Int = 0): Pair<MainActivity, ServersFragment> {
        val a = ScreenTestSupport.startMain(shows) { putBoolean("has_subscription", subscribed) }
        // Cleared so that opening the servers screen has to sign in; the first test checks for the
        // anonymous user and one interstitial.
        Backend.user = null
        val s = ServersFragment()
        a.showFragment(s); idle()
        // Jumps without a smooth scroll and then idles, so the chosen page's view exists before it
        // is read.
        if (page != 0) { pager(s).setCurrentItem(page, false); idle() }
        return a to s
    }

    private fun pager(s: ServersFragment) = s.requireView().findViewById<ViewPager2>(R.id.viewPager)
    /**
     * Reaches the page fragment through the adapter's fragments list; its view exists only once
     * that page has been created.
     */
    private fun page(s: ServersFragment, i: Int) = (pager(s).adapter as ServerPagerAdapter).fragments[i].requireView()
    private fun rows(v: View): List<View> {
        val rv = v.findViewById<RecyclerView>(R.id.region_recycler_view)
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }
    private fun titles(rows: List<View>) = rows.map { it.findViewById<TextView>(R.id.region_title).text.toString() }
    private fun shown(a: MainActivity) = a.supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun serversScreenTabsSignInInterstitialAndAdItem() {
        val (a, s) = open(false)
        val tabs = s.requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Top Server", "Free Server"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("anonymous", Backend.user?.authMethod)
        // Opening the screen shows exactly one interstitial.
        assertEquals(1, shows[0])
        a.findViewById<Toolbar>(R.id.toolbar_actionbar).menu.performIdentifierAction(R.id.action_block_ad, 0); idle()
        assertTrue(ShadowLog.getLogsForTag("FA").any { it.msg.startsWith("Logging event: name=Tap_noads,") && "screen=servers" in it.msg })
        assertTrue(shown(a) is DisableAdFragment)
    }

    @Test
    fun topServersListEvenPositionsWithServersForSubscribers() {
        val (a, s) = open(true)
        val top = page(s, 0)
        // Subscribers see no disable-ads button on the top page.
        assertEquals(View.INVISIBLE, top.findViewById<View>(R.id.b_disable_ad).visibility)
        // us 0, gb 2 (no servers), nl 4, jp 6: gb and all odd positions left out.
        val rows = rows(top)
        assertEquals(listOf("United States", "Netherlands", "Japan"), titles(rows))
        // Row 1 is Netherlands, so nl becomes selectedCountry.
        rows[1].performClick(); idle()
        assertEquals("nl", prefs.getString("selectedCountry", null))
        assertTrue(shown(a) is HomeFragment)
    }

    @Test
    fun topServersListedOnceAfterReturningFromBackStack() {
        val a = ScreenTestSupport.startMain(shows) { putBoolean("has_subscription", true) }
        val s = ServersFragment()
        // executePendingTransactions attaches the fragment at once. Tasks then run one at a time
        // until the first page has a view, so the country list has not arrived when the test
        // leaves.
        a.showFragment(s); a.supportFragmentManager.executePendingTransactions()
        // Leaves while the countries are still on their way.
        while (s.childFragmentManager.fragments.none { it.view != null }) shadowOf(Looper.getMainLooper()).runOneTask()
        a.showFragmentWithBackStack(DisableAdFragment()); a.supportFragmentManager.executePendingTransactions(); idle()
        // Back returns to the same ServersFragment instance, which must list the three countries
        // once each.
        a.onBackPressedDispatcher.onBackPressed(); idle()
        val top = listOf("United States", "Netherlands", "Japan")
        assertEquals(top, titles(rows(s.requireView())))
        // Picking a row and coming back again must still list each country once.
        rows(s.requireView())[1].performClick(); idle()
        a.onBackPressedDispatcher.onBackPressed(); idle()
        assertEquals(top, titles(rows(s.requireView())))
    }

    @Test
    fun topServersOffersDisableAdsToOthers() {
        val (a, s) = open(false)
        val b = page(s, 0).findViewById<Button>(R.id.b_disable_ad)
        assertEquals(View.VISIBLE, b.visibility)
        assertEquals(a.getString(R.string.want_top), b.text.toString())
        // For non-subscribers the top list gets no adapter.
        assertNull(page(s, 0).findViewById<RecyclerView>(R.id.region_recycler_view).adapter)
        b.performClick(); idle()
        assertTrue(shown(a) is DisableAdFragment)
    }

    @Test
    fun freeServersFastestRowThenOddPositionsWithServers() {
        val (a, s) = open(false, 1)
        // de 1, fr 3, ca 5 (no servers), sg 7.
        val rows = rows(page(s, 1))
        assertEquals(listOf("Select Fastest Server", "Germany", "France", "Singapore"), titles(rows))
        // Row 0 is the fastest row, so row 2 is France.
        rows[2].performClick(); idle()
        assertEquals("fr", prefs.getString("selectedCountry", null))
        assertTrue(shown(a) is HomeFragment)
    }

    @Test
    fun fastestRowOpensDisableAdsOrReturnsSubscribersToFirstPage() {
        val (a, s) = open(false, 1)
        // For a non-subscriber, the fastest row opens DisableAdFragment.
        rows(page(s, 1))[0].performClick(); idle()
        assertTrue(shown(a) is DisableAdFragment)
        // For a subscriber, the fastest row turns the pager back to page 0 and stays on
        // ServersFragment.
        val (b, t) = open(true, 1)
        rows(page(t, 1))[0].performClick(); idle()
        assertEquals(0, pager(t).currentItem)
        assertTrue(shown(b) is ServersFragment)
    }
}
