/*
 * Drives the app under Robolectric through start-up, splash timing, first-launch onboarding,
 * returning-user ads, privacy-policy loading and interstitial callbacks. Each test checks state
 * left in shared preferences, in static manager flags and on the main looper. Most tests build an
 * activity with `main`, which can seed the preferences first and then drains the main looper so
 * posted work has run before asserting. InterstitialManager's flags are static and survive between
 * tests in one JVM, so `reset` clears them before each test and again before a second activity.
 * `events` records callbacks only for the object built by `interstitial`.
 */
package com.fast.vpn.free.secure.luckyvpn

import a.c.f.k6
import a.c.f.n6
import a.c.f.r6
import a.d.a.a.d_2
import a.g.b.d.a.c_2
import a.g.b.d.a.h_2
import a.g.b.d.a.k_2
import a.i.u1
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.Toolbar
import app.billing.InterstitialListener
import app.billing.InterstitialManager
import app.billing.SubscriptionManager
import app.billing.ui.DisableAdFragment
import app.home.ui.HomeFragment
import app.info.InfoFragment
import com.fast.vpn.free.secure.luckyvpn.ui.MainActivity
import com.fast.vpn.free.secure.luckyvpn.ui.PrivacyPolicyActivity
import com.fast.vpn.free.secure.luckyvpn.ui.SplashActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.metrica.YandexMetrica
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppFlowTest {
    /**
     * Looked up on each access, so it always gives the Application Robolectric set up for the
     * running test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * The preferences file named after the package plus "_preference"; `main` seeds firstLaunch
     * and has_subscription here, and the onboarding test reads firstLaunch back.
     */
    private val prefs get() = app.getSharedPreferences(app.packageName + "_preference", Context.MODE_PRIVATE)
    /**
     * Callback names in call order; JUnit makes a new test instance per test, so each test starts
     * with an empty list, and tests clear it between phases.
     */
    private val events = mutableListOf<String>()

    @Before
    fun reset() {
        // Both flags are static, so a value left by an earlier test or by the free-user activity
        // would leak into the next check.
        InterstitialManager.adInProgress = false
        InterstitialManager.shouldShow = false
    }

    /**
     * Runs every task queued on the main looper up to the current virtual time without advancing
     * the clock, so delayed posts stay pending.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun main(firstLaunch: Boolean = true, subscribed: Boolean = false): MainActivity {
        // With the default firstLaunch=true nothing is written; otherwise commit() writes
        // synchronously, so both values are in place before the activity reads them.
        if (!firstLaunch) prefs.edit().putBoolean("firstLaunch", false).putBoolean("has_subscription", subscribed).commit()
        // setup() runs create, start, postCreate, resume and visible; idle() then runs what those
        // steps posted.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    // The interstitial as MainActivity wires it, with its listener's calls recorded in `events`.
    private fun interstitial(): k_2 {
        // Each callback below is recorded and then still handed to the app's own listener, so the
        // recorded effects are the real ones.
        val real = InterstitialListener()
        return k_2(app).also {
            // Stored in the manager before the listener is attached and the request is made, so
            // callbacks that reach the manager act on this object.
            InterstitialManager.interstitialAd = it
            it.c(object : c_2() {
                override fun a() { events += "closed"; real.a() }
                override fun g() { events += "loaded"; real.g() }
                override fun h() { events += "opened"; real.h() }
            })
            // In these tests the request reports "loaded" right away, as the first assert in
            // interstitial_showsLoadedAdUnlessSubscribed relies on.
            it.b(InterstitialManager.adRequest)
        }
    }

    @Test
    fun appStart_billingUnavailable_firebaseAndYandexSetUp() {
        assertEquals(0, (SubscriptionManager.billingClient as d_2).a_6)
        // The unavailable-device message under the billing client's tag shows start-up reached
        // billing and found no service.
        assertTrue(ShadowLog.getLogsForTag("BillingClient").any { it.msg == "Billing service unavailable on device." })
        assertFalse(SubscriptionManager.instance.hasSubscription())
        // auto_init in Firebase Messaging's own preferences file shows the app turned automatic
        // token init on.
        assertTrue(app.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("auto_init", false))
        assertTrue("test" in FirebaseMessaging.getInstance().c.topics)
        // Not a single error-level log line is allowed from start-up.
        assertTrue(ShadowLog.getLogs().none { it.type >= Log.ERROR })
        YandexMetrica.reportEvent("check") // throws when not activated
    }

    @Test
    fun splash_initsOneSignal_thenOpensMainAfter3500ms() {
        // These fields are static, so they are cleared first to prove that this splash sets them
        // rather than an earlier test.
        u1.appId = null; u1.senderId = null
        // The paused looper keeps virtual time; taking the start before setup measures the delay
        // from launch.
        val start = SystemClock.uptimeMillis()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("00000000-0000-0000-0000-000000000000", u1.appId)
        assertEquals("123456789012", u1.senderId)
        // Advances to 1 ms short of the deadline: if setup used 0 ms of virtual time, this is
        // idleFor(3499), and nothing may have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(start + 3499 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)
        // The last millisecond reaches 3500 ms, where the posted navigation starts MainActivity
        // and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splash_opensMainOnceAcrossRotation() {
        // recreate() destroys and rebuilds the splash the way a configuration change would, so two
        // instances may each have posted navigation.
        Robolectric.buildActivity(SplashActivity::class.java).setup().recreate()
        shadowOf(Looper.getMainLooper()).idleFor(3500, TimeUnit.MILLISECONDS)
        // The app-level shadow collects starts from every activity; the first poll returns
        // MainActivity, and finding nothing on the second proves there was only one start.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun mainSetup_firstLaunch_showsInfo() {
        val activity = main()
        // Setting the title through the support action bar and reading it off the toolbar view
        // shows that this toolbar is the installed action bar.
        activity.supportActionBar!!.title = "T"
        assertEquals("T", activity.findViewById<Toolbar>(R.id.toolbar_actionbar).title)
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel(app.getString(R.string.channel_id)))
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is InfoFragment)
        assertFalse(InterstitialManager.adInProgress)
        val client = (k6.b() as n6).clientInfo
        // Reflection on R.string reads host_url_key_1 through host_url_key_5 by name; client.urls
        // must match that list exactly, order included.
        assertEquals((1..5).map { app.getString(R.string::class.java.getField("host_url_key_$it").getInt(null)) }, client.urls)
        assertEquals(app.getString(R.string.carrier_id_key), client.carrierId)
        val sdk = r6.c().i
        assertEquals(listOf("hydra", "openvpn_tcp", "openvpn_udp"), sdk.transports.map { it.name })
        assertEquals(app.getString(R.string.channel_id), sdk.notificationConfig.channelId)
    }

    // Interstitial shown once: opened reset shouldShow, closing reloaded the ad.
    @Test
    fun mainSetup_returningUser_adsOnlyWhenNotSubscribed() {
        val free = main(firstLaunch = false)
        assertTrue(free.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment)
        val adView = free.findViewById<FrameLayout>(R.id.adView)
        assertEquals(View.VISIBLE, adView.visibility)
        assertTrue(adView.getChildAt(0) is h_2)
        assertTrue(InterstitialManager.adInProgress)
        assertFalse(InterstitialManager.shouldShow)
        assertTrue(InterstitialManager.interstitialAd.a())

        // Without this, adInProgress=true left by the free user would make the last assert prove
        // nothing.
        reset()
        val paid = main(firstLaunch = false, subscribed = true)
        assertTrue(paid.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment)
        assertEquals(View.GONE, paid.findViewById<FrameLayout>(R.id.adView).visibility)
        assertEquals(0, paid.findViewById<FrameLayout>(R.id.adView).childCount)
        assertFalse(InterstitialManager.adInProgress)
    }

    @Test
    fun onboarding_pagesPolicyLinkAndContinue() {
        val activity = main()
        val flipper = activity.findViewById<ViewFlipper>(R.id.preload_flipper)
        assertEquals(2, flipper.childCount)
        // firstLaunch is already false just from showing onboarding, whether or not the user
        // continues.
        assertFalse(prefs.getBoolean("firstLaunch", true))
        activity.findViewById<View>(R.id.b_info_next).performClick()
        assertEquals(1, flipper.displayedChild)
        // Back on page 1 returns to page 0 instead of leaving the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(0, flipper.displayedChild)
        assertFalse(activity.isFinishing)

        val text = activity.findViewById<TextView>(R.id.text_policy_1).text as Spanned
        // single() fails on zero spans or on more than one.
        val span = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("Privacy Policy", text.substring(text.getSpanStart(span), text.getSpanEnd(span)))
        span.onClick(activity.findViewById(R.id.text_policy_1))
        assertEquals(PrivacyPolicyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // Back left the flipper on page 0, so Next is pressed again before Continue.
        activity.findViewById<View>(R.id.b_info_next).performClick()
        activity.findViewById<View>(R.id.b_info_continue).performClick()
        // The fragment change is posted, so the looper runs before the container is read.
        idle()
        val next = activity.supportFragmentManager.findFragmentById(R.id.container)
        assertTrue(next is DisableAdFragment)
        assertTrue(next!!.requireArguments().getBoolean("firstLaunch"))
    }

    @Test
    fun onboarding_backOnFirstPageLeavesScreen() {
        val activity = main()
        // Back on page 0 finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun privacyPolicy_offlineAssetOnlineUrl() {
        fun load(connected: Boolean): String? {
            // Built without lifecycle calls so the network state is set before onCreate chooses
            // what to load.
            val controller = Robolectric.buildActivity(PrivacyPolicyActivity::class.java)
            val cm = controller.get().getSystemService(ConnectivityManager::class.java)
            shadowOf(cm).setActiveNetworkInfo(if (connected) ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null)
            return shadowOf(controller.setup().get().findViewById<WebView>(R.id.webView)).lastLoadedUrl
        }
        // Offline loads the bundled asset; online, any https address passes.
        assertEquals("file:///android_asset/policy.html", load(false))
        assertTrue(load(true)!!.startsWith("https://"))
    }

    @Test
    fun interstitial_showsLoadedAdUnlessSubscribed() {
        val ad = interstitial()
        assertEquals(listOf("loaded"), events)
        InterstitialManager.instance.showInterstitial()
        // Showing opens and closes the ad, and the close triggers a new load, which gives the
        // second "loaded".
        assertEquals(listOf("loaded", "opened", "closed", "loaded"), events)
        assertFalse(InterstitialManager.shouldShow)
        assertTrue(ad.a())

        events.clear()
        SubscriptionManager.instance.setSubscribed(true)
        // Once subscribed, showInterstitial does nothing: no callback fires and shouldShow stays
        // false.
        InterstitialManager.instance.showInterstitial()
        assertEquals(emptyList<String>(), events)
        assertFalse(InterstitialManager.shouldShow)
    }

    @Test
    fun interstitialListener_reloadsAndShowsOnlyWhileWanted() {
        val ad = interstitial()
        // A separate listener, so its calls are not recorded; only effects on the ad show in
        // `events`.
        val listener = InterstitialListener()
        ad.loaded = false
        // The close callback requests a new load, which sets the ad's state again.
        listener.a()
        assertTrue(ad.a())
        events.clear()
        // The loaded callback shows nothing while shouldShow is false.
        listener.g()
        assertEquals(emptyList<String>(), events)
        InterstitialManager.shouldShow = true
        // With shouldShow true, the loaded callback shows the ad at once, which opens it and
        // clears the flag.
        listener.g()
        assertEquals("opened", events.first())
        assertFalse(InterstitialManager.shouldShow)
    }
}
