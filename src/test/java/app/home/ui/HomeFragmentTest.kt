/*
 * Robolectric tests of HomeFragment inside MainActivity. A connect tap signs in, starts a session
 * to the stored country and updates the status button and toolbar flag. A stored selectedCountry
 * reconnects only while connected, and the disconnect dialog either keeps or stops the session.
 * Each test resets the shared Backend, DeviceVpn and listener state through ScreenTestSupport.
 * shows counts only interstitials shown after the start, so one connect tap should add exactly
 * one.
 */
package app.home.ui

import a.c.f.Backend
import a.c.f.DeviceVpn
import a.c.i.x.t2
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.ScreenTestSupport
import app.billing.ui.DisableAdFragment
import app.menu.MenuFragment
import app.servers.ServersFragment
import com.anchorfree.sdk.SessionConfig
import com.fast.vpn.free.secure.luckyvpn.R
import com.fast.vpn.free.secure.luckyvpn.ui.MainActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val prefs get() = ScreenTestSupport.prefs
    /**
     * A one-element array, so the listener that startMain installs can raise the count this test
     * reads.
     */
    private val shows = IntArray(1)

    @Before
    fun reset() = ScreenTestSupport.reset()

    private fun idle() = ScreenTestSupport.idle()

    // MainActivity past first launch, with the given prefs; interstitial shows after the start are counted.
    private fun start(vararg saved: Pair<String, String>) =
        ScreenTestSupport.startMain(shows) { saved.forEach { putString(it.first, it.second) } }

    private fun tap(a: MainActivity, id: Int) { a.findViewById<View>(id).performClick(); idle() }
    private fun status(a: MainActivity) = a.findViewById<Button>(R.id.status_btn).text.toString()
    private fun toolbar(a: MainActivity) = a.findViewById<Toolbar>(R.id.toolbar_actionbar)
    private fun shown(a: MainActivity) = a.supportFragmentManager.findFragmentById(R.id.container)
    private fun dialog(a: MainActivity) = (a.supportFragmentManager.findFragmentByTag("dialogDisconnect") as DisconnectDialog).dialog!!

    /**
     * Collects the text of every snackbar_text view under the decor view, so a snackbar is found
     * wherever it is attached.
     */
    private fun snacks(a: MainActivity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.id == R.id.snackbar_text) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(a.window.decorView)
        return out
    }

    @Test
    fun connectTapLogsInAndConnectsToCurrentCountry() {
        val a = start("selectedCountry" to "fr")
        // Cleared after the start, so the tap itself has to sign in, which shows up as authMethod
        // anonymous.
        Backend.user = null
        tap(a, R.id.connect_btn)
        assertEquals("anonymous", Backend.user?.authMethod)
        assertEquals(t2.CONNECTED, DeviceVpn.state)
        assertEquals("openvpn_tcp", DeviceVpn.session!!.transport)
        // The session uses openvpn_tcp and the selectedCountry, and the same country is saved as
        // currentCountry.
        assertEquals("fr", DeviceVpn.session!!.country)
        assertEquals(a.getString(R.string.turn_off_vpn), status(a))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.connect_btn).visibility)
        val flag = toolbar(a).menu.findItem(R.id.action_glob)
        assertTrue(flag.isVisible)
        assertEquals(R.drawable.fr, shadowOf(flag.icon).createdFromResId)
        assertEquals("fr", prefs.getString("currentCountry", null))
        // One interstitial for the one tap.
        assertEquals(1, shows[0])
    }

    @Test
    fun connectedServersCountryShownWithoutSelection() {
        // The running session's country, jp, is shown on the toolbar flag over the saved
        // currentCountry, us.
        DeviceVpn.state = t2.CONNECTED
        DeviceVpn.session = SessionConfig.Builder().apply { e = "jp" }.build()
        val a = start("currentCountry" to "us")
        assertEquals(R.drawable.jp, shadowOf(toolbar(a).menu.findItem(R.id.action_glob).icon).createdFromResId)
    }

    @Test
    fun interstitialOncePerTapAndLoggedOutConnectShowsUnauthorized() {
        val a = start("currentCountry" to "us")
        tap(a, R.id.connect_btn)
        val home = shown(a) as HomeFragment
        // A second direct connect while connected keeps the session and leaves the count at 1.
        home.connect(); idle()
        assertEquals(t2.CONNECTED, DeviceVpn.state)
        assertEquals(1, shows[0])
        Backend.user = null
        // Unlike a tap, a direct connect with no user does not sign in; it shows User unauthorized
        // in a snackbar.
        home.connect(); idle()
        assertTrue(snacks(a).contains("User unauthorized"))
    }

    @Test
    fun storedSelectionReconnectsOnlyWhileConnected() {
        val a = start("currentCountry" to "us", "selectedCountry" to "de")
        // No snackbar at start: while idle, the stored selection does not reconnect.
        assertTrue(snacks(a).isEmpty())
        tap(a, R.id.connect_btn)
        assertEquals("de", DeviceVpn.session!!.country)
        prefs.edit().putString("selectedCountry", "jp").commit()
        // A new HomeFragment shown while connected picks up the changed selection, reconnects to
        // jp and names the country in a snackbar.
        a.showFragmentWithBackStack(HomeFragment()); idle()
        assertTrue(snacks(a).contains("Reconnecting to VPN with Japan"))
        assertEquals(t2.CONNECTED, DeviceVpn.state)
        assertEquals("jp", DeviceVpn.session!!.country)
    }

    @Test
    fun connectionAndStateUpdatesSurviveLeavingTheApp() {
        val a = start("currentCountry" to "us")
        val main = ScreenTestSupport.controller
        // One trip to the background and back before the tap.
        main.pause().stop().start().resume(); idle()
        tap(a, R.id.connect_btn)
        // The interstitial comes from the CONNECTING_VPN update, which only the state listener gets.
        assertEquals(1, shows[0])
        // A second trip after connecting must still show CONNECTED and the turn-off label.
        main.pause().stop().start().resume(); idle()
        assertEquals(t2.CONNECTED, DeviceVpn.state)
        assertEquals(a.getString(R.string.turn_off_vpn), status(a))
    }

    @Test
    fun buttonsAndAdItemOpenTheirScreens() {
        val a = start()
        // With no country saved, the flag item is hidden.
        assertFalse(toolbar(a).menu.findItem(R.id.action_glob).isVisible)
        tap(a, R.id.b_select_country)
        assertTrue(shown(a) is ServersFragment)
        a.showFragment(HomeFragment()); idle()
        tap(a, R.id.b_menu)
        assertTrue(shown(a) is MenuFragment)
        a.showFragment(HomeFragment()); idle()
        toolbar(a).menu.performIdentifierAction(R.id.action_block_ad, 0); idle()
        assertTrue(shown(a) is DisableAdFragment)
        // Event names are taken, in tap order, from the FA lines whose message contains
        // screen=main; they are compared as logged, casing included.
        val events = ShadowLog.getLogsForTag("FA").filter { "screen=main" in it.msg }.map { it.msg.substringAfter("name=").substringBefore(",") }
        assertEquals(listOf("Tap_countrydown", "tap_menu", "Tap_noads"), events)
    }

    @Test
    fun disconnectDialogCancelKeepsAndDisconnectStops() {
        val a = start("currentCountry" to "us")
        tap(a, R.id.connect_btn)
        // A second connect tap while connected opens the disconnect dialog. Cancel dismisses it
        // and keeps the session, and status_btn opens the dialog again.
        tap(a, R.id.connect_btn)
        dialog(a).findViewById<Button>(R.id.b_cancel).performClick(); idle()
        assertNull(a.supportFragmentManager.findFragmentByTag("dialogDisconnect"))
        assertEquals(t2.CONNECTED, DeviceVpn.state)
        tap(a, R.id.status_btn)
        dialog(a).findViewById<Button>(R.id.b_disconnect).performClick(); idle()
        assertEquals(t2.IDLE, DeviceVpn.state)
        assertEquals(a.getString(R.string.turn_on_vpn), status(a))
    }
}
