/*
 * Robolectric tests of the subscription flow. They cover DisableAdFragment's price and close
 * button, how the purchase listener handles result codes, the check of existing purchases and sku
 * details on connect, and the retry limit when the billing connection drops. The tests set
 * SubscriptionManager's static callbacks and its billing client directly. reset clears that state
 * before each test, and record writes each callback into calls so their order can be checked.
 * settle waits on a task submitted to the client's executor and then drains the main looper.
 */
package app.billing

import a.d.a.a.d_2
import a.d.a.a.g_2
import a.d.a.a.t
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.billing.ui.DisableAdFragment
import app.home.ui.HomeFragment
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.fast.vpn.free.secure.luckyvpn.R
import com.fast.vpn.free.secure.luckyvpn.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
class BillingTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences(app.packageName + "_preference", Context.MODE_PRIVATE)
    /**
     * The cast to d_2 gives the tests access to its executor, purchases, skuDetails and the fields
     * that connect sets.
     */
    private val client get() = SubscriptionManager.billingClient as d_2
    private val calls = mutableListOf<String>()

    @Before
    fun reset() {
        SubscriptionManager.selectedSkuDetails = null
        SubscriptionManager.skuDetailsCallback = null
        SubscriptionManager.onSubscribed = null
        SubscriptionManager.onFreeSubscribed = null
        SubscriptionManager.onNotFreeSubscribed = null
        // This state is static and outlives a test, so a retry count or recording callback left by
        // one test would carry into the next.
        SubscriptionManager.connectionRetryCount = 0
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun settle() { client.executor.submit(Callable { null }).get(); idle() }
    private fun connect() = client.apply { a_6 = 2; k = true; h = true }
    private fun has() = prefs.getBoolean("has_subscription", false)
    private fun log(tag: String) = ShadowLog.getLogsForTag(tag).joinToString("\n") { it.msg }
    private fun result(code: Int) = g_2.a().apply { a = code }.a()
    /**
     * Builds a Purchase that is unacknowledged, with purchase state 1 unless another state is
     * given, so a test can later check whether it was acknowledged.
     */
    private fun purchase(id: String, state: Int = 1) =
        Purchase("{\"productId\":\"$id\",\"purchaseState\":$state,\"acknowledged\":false,\"purchaseToken\":\"tok-$id\"}")
    private fun sku(id: String, price: String = "\$1.99") =
        SkuDetails("{\"productId\":\"$id\",\"price\":\"$price\",\"type\":\"subs\"}")
    /**
     * Each callback appends to calls in the order it runs. The sku callback appends the sku id, or
     * null, so a cleared selection shows up as sku:null.
     */
    private fun record() {
        SubscriptionManager.onSubscribed = { calls.add("subscribed") }
        SubscriptionManager.onFreeSubscribed = { calls.add("free") }
        SubscriptionManager.onNotFreeSubscribed = { calls.add("notFree") }
        SubscriptionManager.skuDetailsCallback = { calls.add("sku:" + it?.sku) }
    }

    /**
     * On a first launch the prefs are left untouched; otherwise firstLaunch false is committed
     * before MainActivity is built.
     */
    private fun main(firstLaunch: Boolean): MainActivity {
        if (!firstLaunch) prefs.edit().putBoolean("firstLaunch", false).commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    // Opens the screen as the app does: onboarding without back stack, menu/servers with it.
    private fun MainActivity.open(firstLaunch: Boolean): View {
        val fragment = DisableAdFragment()
        // With the firstLaunch argument the close button is visible and restarts the task. Opened
        // through the back stack, the close button is gone.
        if (firstLaunch) showFragment(fragment.apply { arguments = Bundle().apply { putBoolean("firstLaunch", true) } })
        else showFragmentWithBackStack(fragment)
        idle()
        return fragment.requireView()
    }

    private fun View.price() = findViewById<TextView>(R.id.text_after_free_trial).text.toString()

    @Test
    fun firstLaunchShowsDefaultPriceCloseAndBackRestartsTask() {
        assertFalse(client.a())
        val activity = main(true)
        val view = activity.open(true)
        // With no saved price and no sku details, the screen shows the 9.99$ default.
        assertTrue(view.price(), view.price().contains("9.99$"))
        view.findViewById<View>(R.id.b_activate_pro).performClick()
        idle()
        // Before connect(), the activate tap logs no purchase info and starts no activity.
        assertFalse(log("SubscriptionInfo").contains("Perchase info"))
        assertNull(shadowOf(activity).nextStartedActivity)
        val close = view.findViewById<View>(R.id.b_close)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // Close on first launch starts MainActivity again with FLAG_ACTIVITY_CLEAR_TASK.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun priceFromSavedThenSkuDetailsAndNoCloseLater() {
        prefs.edit().putString("price", "4.99$").commit()
        val activity = main(false)
        var view = activity.open(false)
        assertTrue(view.price(), view.price().contains("4.99$"))
        assertEquals(View.GONE, view.findViewById<View>(R.id.b_close).visibility)
        // The callback registered by the open screen saves the sku's price, $1.99 by default,
        // under price.
        SubscriptionManager.skuDetailsCallback!!.invoke(sku("noads7"))
        assertEquals("\$1.99", prefs.getString("price", null))
        // When selectedSkuDetails is already set, a newly opened screen shows its price, $2.49
        // here, and saves it.
        SubscriptionManager.selectedSkuDetails = sku("noads7", "\$2.49")
        view = activity.open(false)
        assertTrue(view.price(), view.price().contains("\$2.49"))
        assertEquals("\$2.49", prefs.getString("price", null))
        activity.onBackPressedDispatcher.onBackPressed()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun activateProEndsUnpaidThenCallbacksHideBannerAndLogEvents() {
        val activity = main(false)
        val banner = activity.findViewById<View>(R.id.adView)
        assertEquals(View.VISIBLE, banner.visibility)
        // After connect(), the tap logs Status = 3 under SubscriptionInfo. has_subscription stays
        // false and no activity starts.
        connect()
        SubscriptionManager.selectedSkuDetails = sku("noads7")
        val view = activity.open(false)
        view.findViewById<View>(R.id.b_activate_pro).performClick()
        settle()
        assertTrue(log("SubscriptionInfo").contains("Status = 3"))
        assertFalse(has())
        assertNull(shadowOf(activity).nextStartedActivity)
        // Play reports a paid purchase through the client's purchases listener.
        client.d.b.a_6.a(t.k, listOf(purchase("noads7")))
        settle()
        // A noads7 purchase counts as paid: it hides the banner, returns to HomeFragment, and logs
        // only start_payment_subscription.
        assertEquals(View.GONE, banner.visibility)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment)
        assertTrue(log("FA").contains("name=start_payment_subscription"))
        assertFalse(log("FA").contains("name=start_trial_subscription"))
        // A null purchase list with free_subscription cleared is the trial path, logged as
        // start_trial_subscription.
        prefs.edit().putBoolean("free_subscription", false).commit()
        client.d.b.a_6.a(t.k, null)
        assertTrue(log("FA").contains("name=start_trial_subscription"))
    }

    @Test
    fun purchaseUpdateCodesSetStateFlagsAndAcknowledge() {
        record()
        val paid = purchase("noads7")
        connect().purchases.add(paid)
        val listener = PurchaseUpdateListener.instance
        listener.a(t.k, listOf(paid))
        settle()
        assertTrue(has())
        // A paid purchase runs onSubscribed, then onNotFreeSubscribed, sets not_free_subscription
        // and acknowledges the purchase.
        assertEquals(listOf("subscribed", "notFree"), calls)
        assertTrue(prefs.getBoolean("not_free_subscription", false))
        assertTrue(paid.c.getBoolean("acknowledged"))

        calls.clear()
        // Both flags are cleared, so the null-list call below has to set them again itself.
        prefs.edit().putBoolean("free_subscription", false).putBoolean("has_subscription", false).commit()
        listener.a(t.k, null)
        assertTrue(has())
        assertEquals(listOf("subscribed", "free"), calls)
        assertTrue(prefs.getBoolean("free_subscription", false))

        calls.clear()
        // After setSubscribed(false), each of these three calls leaves has_subscription false and
        // fires no callback: purchase state 4, code 1 and code 7.
        SubscriptionManager.instance.setSubscribed(false)
        listener.a(t.k, listOf(purchase("noads7", 4)))
        listener.a(result(1), listOf(paid))
        listener.a(result(7), listOf(paid))
        assertFalse(has())
        assertTrue(calls.isEmpty())
    }

    @Test
    fun onConnectFindsPurchaseQueriesSkuOrClearsState() {
        record()
        val c = connect()
        val other = purchase("other")
        val noads = purchase("noads")
        c.purchases.addAll(listOf(other, noads))
        c.skuDetails.addAll(listOf(sku("noads"), sku("noads7")))
        val listener = BillingStateListener(app)
        // With both purchases present, the call marks the subscription, acknowledges only noads,
        // and selects noads7 from the sku details. notFree is recorded before sku:noads7.
        listener.a(t.k)
        settle()
        assertTrue(has())
        assertTrue(noads.c.getBoolean("acknowledged"))
        assertFalse(other.c.getBoolean("acknowledged"))
        assertEquals("noads7", SubscriptionManager.selectedSkuDetails.sku)
        assertEquals(listOf("notFree", "sku:noads7"), calls)

        calls.clear()
        // With no noads purchase left, the same call clears has_subscription and
        // free_subscription.
        c.purchases.remove(noads)
        prefs.edit().putBoolean("free_subscription", true).commit()
        listener.a(t.k)
        settle()
        assertFalse(has())
        assertFalse(prefs.getBoolean("free_subscription", true))

        calls.clear()
        // Sku details without noads7 clear the selection and pass null to the callback.
        SkuDetailsListener.instance.a(t.k, listOf(sku("other")))
        assertNull(SubscriptionManager.selectedSkuDetails)
        assertEquals(listOf("sku:null"), calls)
    }

    @Test
    fun disconnectRetriesTwiceThenToasts() {
        // The first two b() calls each replace SubscriptionManager.billingClient. The third keeps
        // the client and shows the internet toast instead, so with connectionRetryCount reset to 0
        // there are two retries.
        val listener = BillingStateListener(app)
        val start = SubscriptionManager.billingClient
        listener.b()
        val second = SubscriptionManager.billingClient
        listener.b()
        val third = SubscriptionManager.billingClient
        assertNotSame(start, second)
        assertNotSame(second, third)
        assertNull(ShadowToast.getTextOfLatestToast())
        listener.b()
        assertSame(third, SubscriptionManager.billingClient)
        assertEquals("Check internet connection or try again later.", ShadowToast.getTextOfLatestToast())
    }
}
