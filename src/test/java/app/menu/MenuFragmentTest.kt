/*
 * Robolectric tests of MenuFragment's four icons. Rate opens the store by market link, or by https
 * when no app handles it, and share sends a chooser with the store link. Speed shows a coming-soon
 * toast that cancels the previous one, and disable ads opens DisableAdFragment unless the user is
 * subscribed. openMenu commits the prefs before building MainActivity, then hooks a listener whose
 * h() counts interstitial shows. reset clears the interstitial flags and the held toast because
 * they are static and would otherwise carry over between tests.
 */
package app.menu

import a.g.b.d.a.c_2
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import app.billing.InterstitialManager
import app.billing.ui.DisableAdFragment
import app.util.ToastHolder
import com.fast.vpn.free.secure.luckyvpn.R
import com.fast.vpn.free.secure.luckyvpn.ui.MainActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MenuFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = "https://play.google.com/store/apps/details?id=" + app.packageName

    @Before
    fun reset() {
        InterstitialManager.adInProgress = false
        InterstitialManager.shouldShow = false
        ToastHolder.currentToast = null
    }

    private fun openMenu(subscribed: Boolean, startShows: IntArray = IntArray(1)): MainActivity {
        app.getSharedPreferences(app.packageName + "_preference", 0).edit()
            .putBoolean("firstLaunch", false).putBoolean("has_subscription", subscribed).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The listener is installed after setup, so the interstitial shown while the activity
        // starts is not counted.
        InterstitialManager.interstitialAd.c(object : c_2() { override fun h() { startShows[0]++ } })
        activity.showFragment(MenuFragment())
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun tap(a: MainActivity, id: Int) {
        a.findViewById<ImageView>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun logged(event: String) =
        ShadowLog.getLogsForTag("FA").any { it.msg.startsWith("Logging event: name=$event,") }

    @Test
    fun menuTapsOpenStoreShareToastAndDisableAds() {
        val shows = IntArray(1)
        val a = openMenu(false, shows)
        // The start already showed the interstitial, so the menu shows none; with none shown yet, it shows one once.
        assertTrue(InterstitialManager.adInProgress)
        assertEquals(0, shows[0])
        InterstitialManager.adInProgress = false
        repeat(2) { a.showFragment(MenuFragment()); shadowOf(Looper.getMainLooper()).idle() }
        // Two opens after the flag is cleared give a single show.
        assertEquals(1, shows[0])

        tap(a, R.id.ivrate)
        val market = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        // The market link is tried first; rateFallsBackToHttpsWithoutStoreApp covers the https
        // case.
        assertEquals("market://details?id=" + app.packageName, market.dataString)
        assertTrue(logged("Tap_rate_menu"))

        tap(a, R.id.ivshare)
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        // The shared text ends with the https store link for this package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(store))
        assertTrue(logged("tap_share_menu"))

        tap(a, R.id.ivspeed)
        val first = ToastHolder.currentToast
        tap(a, R.id.ivspeed)
        assertEquals(a.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast())
        // The second speed tap cancels the toast held in ToastHolder and stores a new one in its
        // place.
        assertTrue(shadowOf(first).isCancelled)
        assertNotSame(first, ToastHolder.currentToast)
        assertTrue(logged("Tap_speed_menu"))

        tap(a, R.id.ivdisablead)
        assertTrue(a.supportFragmentManager.findFragmentById(R.id.container) is DisableAdFragment)
        assertTrue(logged("Tap_disableads_menu"))
    }

    @Test
    @Suppress("DEPRECATION")
    fun rateFallsBackToHttpsWithoutStoreApp() {
        val a = openMenu(false)
        // With checkActivities(true), Robolectric makes startActivity fail for an intent that
        // resolves to no activity. So only the https intent registered below can start.
        shadowOf(app).checkActivities(true)
        val https = Intent(Intent.ACTION_VIEW, Uri.parse(store))
        shadowOf(app.packageManager).addResolveInfoForIntent(https,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        tap(a, R.id.ivrate)
        assertEquals(store, shadowOf(a).nextStartedActivity.dataString)
    }

    @Test
    fun subscriberGetsDisabledIconAndNoInterstitial() {
        val shows = IntArray(1)
        val a = openMenu(true, shows)
        val icon = a.findViewById<ImageView>(R.id.ivdisablead)
        // For subscribers the icon is disabled. The tap leaves MenuFragment shown, and no
        // interstitial starts.
        assertFalse(icon.isEnabled)
        tap(a, R.id.ivdisablead)
        assertTrue(a.supportFragmentManager.findFragmentById(R.id.container) is MenuFragment)
        assertFalse(InterstitialManager.adInProgress)
        assertEquals(0, shows[0])
    }
}
