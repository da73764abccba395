package app

import a.c.f.Backend
import a.c.f.DeviceVpn
import a.c.f.r6
import a.c.i.x.t2
import a.g.b.d.a.c_2
import android.content.SharedPreferences
import android.os.Looper
import app.billing.InterstitialListener
import app.billing.InterstitialManager
import com.fast.vpn.free.secure.luckyvpn.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Set-up shared by the screen tests that drive the VPN stand-in. */
object ScreenTestSupport {
    val prefs: SharedPreferences
        get() = RuntimeEnvironment.getApplication().let { it.getSharedPreferences(it.packageName + "_preference", 0) }

    /** The controller of the activity startMain started last, to take it to the background and back. */
    lateinit var controller: ActivityController<MainActivity>

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Logged out, VPN idle, no listeners, no interstitial shown yet. */
    fun reset() {
        Backend.user = null; Backend.errorCallback = null; DeviceVpn.state = t2.IDLE; DeviceVpn.session = null
        r6.c().b.clear(); r6.c().d.clear()
        InterstitialManager.adInProgress = false; InterstitialManager.shouldShow = false
    }

    /** MainActivity past the first launch, with [edit] applied to the prefs; interstitials shown after it are counted in [shows]. */
    fun startMain(shows: IntArray, edit: SharedPreferences.Editor.() -> Unit = {}): MainActivity {
        prefs.edit().putBoolean("firstLaunch", false).apply(edit).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        idle()
        val real = InterstitialListener()
        InterstitialManager.interstitialAd.c(object : c_2() {
            override fun a() = real.a()
            override fun g() = real.g()
            override fun h() { shows[0]++; real.h() }
        })
        return activity
    }
}
