/*
 * Shows the ad-removal subscription screen and lets the user start that subscription from it.
 * onActivityCreated does all the setup, in order: first-launch back handling, the action bar, the
 * price text, the SubscriptionManager callbacks, then the activate button's listener. The price
 * survives restarts through the "price" preference, and the fragment shares state with
 * SubscriptionManager through its selectedSkuDetails, billingClient and callback fields. On a
 * click, the code validates the SKU list and runs a chain of capability checks inside run. It then
 * waits up to 5000 ms for a buy-intent bundle and either starts ProxyBillingActivity or passes the
 * value of run to billingClient.b.
 */
package app.billing.ui

import a.d.a.a.d_2
import a.d.a.a.f_2
import a.d.a.a.g_2
import a.d.a.a.k_2
import a.d.a.a.l
import a.d.a.a.n
import a.d.a.a.t
import a.g.b.d.f.i.b_2
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.billing.SubscriptionManager
import app.helpers.EventHelper
import app.preferences.PreferencesHelper
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.SkuDetails
import com.fast.vpn.free.secure.luckyvpn.R
import com.fast.vpn.free.secure.luckyvpn.ui.MainActivity
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Fragment to show data connected to disabling ads
 *
 * Price in the fragment is retrieved from SubscriptionManager and set as a SharedPreferences "price" field,
 * so after app restart price is still available
 */
class DisableAdFragment : Fragment(R.layout.disable_ad_fragment) {

    /**
     * Assigned in onActivityCreated only when a context is attached; the onFreeSubscribed and
     * onNotFreeSubscribed callbacks read it, so they rely on that assignment having happened.
     */
    private lateinit var eventHelper: EventHelper
    /**
     * Comes from the FIRST_LAUNCH argument and decides whether the close button and the restarting
     * back handler are installed.
     */
    private var firstLaunch = false

    companion object {
        /**
         * Argument key read with getBoolean; a missing key or missing arguments both give false.
         */
        const val FIRST_LAUNCH = "firstLaunch"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        firstLaunch = arguments?.getBoolean(FIRST_LAUNCH) ?: false

        if (firstLaunch) {
            // The close button dispatches a back press rather than finishing anything itself, so
            // on first launch it reaches the callback registered below and restarts the task just
            // like the system back button.
            requireView().findViewById<ImageView>(R.id.b_close).apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    (activity as MainActivity).onBackPressedDispatcher.onBackPressed()
                }
            }

            // system back button restarts the main activity
            (activity as MainActivity).onBackPressedDispatcher.addCallback(this, object :
                    androidx.activity.OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // makeRestartActivityTask builds an intent that clears the current task and
                    // starts the activity's own component as its new root.
                    startActivity(Intent.makeRestartActivityTask(requireActivity().intent.component))
                }
            })
        }

        ((activity as MainActivity).supportActionBar as androidx.appcompat.app.ActionBar).apply {
            // Shows an up arrow with the ic_back drawable, so the action bar acts as a back
            // control while this screen is visible.
            setTitle("Back")
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }
        context?.let { eventHelper = EventHelper(it) }

        // set price using the SKU details callback in SubscriptionManager
        val preferencesHelper = PreferencesHelper(requireContext())
        // Falls back to "9.99$" only when no price has been stored yet; later launches show the
        // last price written by skuUpdater.
        var price: String? = preferencesHelper.preferences.getString("price", "9.99$")

        // Writes to preferences only when the SKU price differs from the current one. For example,
        // if "9.99$" is stored and the SKU reports "$4.99", both the local price and the
        // preference become "$4.99". A null SKU leaves both unchanged.
        val skuUpdater: (SkuDetails?) -> Unit = {
            if (it != null) {
                if (it.price != price) {
                    price = it.price
                    preferencesHelper.preferences.edit().putString("price", price).apply()
                }
            }
        }

        // If details are already loaded, the price is updated synchronously before the text is
        // built. Otherwise skuUpdater is stored on SubscriptionManager, replacing any earlier
        // callback, and the text uses the stored price.
        val skuDetails = SubscriptionManager.selectedSkuDetails
        if (skuDetails == null) {
            SubscriptionManager.skuDetailsCallback = skuUpdater
        } else {
            skuUpdater(skuDetails)
        }

        // The after-trial text is formatted once, with whatever price holds at this point.
        val textAfterFreeTrial =
            resources.getString(R.string.ad_after_free_trial, price)
        requireView().findViewById<TextView>(R.id.text_after_free_trial).text =
            textAfterFreeTrial

        // These callbacks live on a shared object and are replaced each time this method runs. The
        // activity null check keeps a callback that fires after the fragment is detached from
        // casting a null activity.
        SubscriptionManager.onSubscribed = {
            if (activity != null) {
                val mainActivity = activity as MainActivity
                mainActivity.hideAdBanner()
                // An IllegalStateException from the back dispatch is swallowed, so the banner is
                // still hidden even when the pop cannot run.
                try {
                    mainActivity.onBackPressedDispatcher.onBackPressed()
                } catch (e: IllegalStateException) {
                }
            }
        }

        // Free-trial and paid starts log different actions under the same "disable_ad" category,
        // which keeps the two kinds of start apart in analytics.
        SubscriptionManager.onFreeSubscribed = {
            eventHelper.logEvent("disable_ad", "subscription", "start_trial_subscription")
        }

        SubscriptionManager.onNotFreeSubscribed = {
            eventHelper.logEvent("disable_ad", "subscription", "start_payment_subscription")
        }

        requireView().findViewById<Button>(R.id.b_activate_pro).setOnClickListener {
            (activity as MainActivity).apply {
                // With no selected SKU the click does nothing; the price callback above is the
                // only thing that waits for details to arrive.
                val skuDetails = SubscriptionManager.selectedSkuDetails ?: return@setOnClickListener

                // Validation of the SKU list for the billing flow parameters
                val skusForParams = arrayListOf(skuDetails)
                // An empty list or a null entry throws IllegalArgumentException, which is not
                // caught inside the listener.
                if (skusForParams.isEmpty()) {
                    throw IllegalArgumentException("SkuDetails must be provided.")
                }
                for (sku in skusForParams) {
                    if (sku == null) {
                        throw IllegalArgumentException("SKU cannot be null.")
                    }
                }
                // The cross-checks run only for more than one SKU: every SKU must share the first
                // one's type. Then either all have an empty d() or all equal the first one's d().
                if (skusForParams.size > 1) {
                    val firstSku = skusForParams[0]
                    val firstType = firstSku.type
                    for (sku in skusForParams) {
                        if (firstType != sku.type) {
                            throw IllegalArgumentException("SKUs should have the same type.")
                        }
                    }
                    val firstPackageName = firstSku.d()
                    if (TextUtils.isEmpty(firstPackageName)) {
                        for (sku in skusForParams) {
                            if (!TextUtils.isEmpty(sku.d())) {
                                throw IllegalArgumentException("All SKUs must have the same package name.")
                            }
                        }
                    } else {
                        for (sku in skusForParams) {
                            if (firstPackageName != sku.d()) {
                                throw IllegalArgumentException("All SKUs must have the same package name.")
                            }
                        }
                    }
                }

                // Every optional field is cleared, so only the SKU list in f carries data into the
                // checks and bundle below.
                val params = f_2(null)
                    .apply {
                        a = null
                        d = null
                        b = null
                        c = null
                        e = 0
                        f = skusForParams
                        g = false
                    }

                // The cast throws ClassCastException if SubscriptionManager holds a client of
                // another type.
                val billingClient = SubscriptionManager.billingClient as d_2

                // Launches the billing flow; failures are reported through billingClient.b
                billingClient.b(
                    run {
                        // Each failed capability check ends run early with one of t's values, and
                        // that value becomes the argument of billingClient.b.
                        if (!billingClient.a()) {
                            return@run t.l
                        }

                        val skusList = ArrayList<SkuDetails>()
                        skusList.addAll(params.f)

                        val skuDetails = skusList[0]
                        val skuType = skuDetails.type
                        // A SKU of type "subs" is refused unless billingClient.h is true.
                        if (skuType == "subs" && !billingClient.h) {
                            b_2.f("BillingClient", "Current client doesn't support subscriptions.")
                            return@run t.n
                        }

                        // params.b was set to null above, so hasOldSku is false here and the
                        // update check at the next step does not return.
                        val oldSku: String? = params.b
                        val hasOldSku = oldSku != null

                        if (hasOldSku && !billingClient.i) {
                            b_2.f(
                                "BillingClient",
                                "Current client doesn't support subscriptions update."
                            )
                            return@run t.o
                        }

                        // true when every SKU has a package name
                        val extraParamsChecker =
                            params.f.none { skuDetailsObject -> skuDetailsObject.d().isEmpty() }

                        // a, d, e and g hold their cleared values, so the condition reduces to
                        // extraParamsChecker && !billingClient.j. A single SKU with a non-empty
                        // d() therefore returns t.h whenever j is false.
                        if ((params.g || params.a != null || params.d != null || params.e != 0
                                    || extraParamsChecker) && !billingClient.j
                        ) {
                            b_2.f(
                                "BillingClient",
                                "Current client doesn't support extra params for buy intent."
                            )
                            return@run t.h
                        }

                        val skusString = skusList.joinToString(", ")
                        b_2.c(
                            "BillingClient",
                            "Constructing buy intent for $skusString, item type: $skuType"
                        )
                        // billingClient.c is given the task chosen by j, a 5000 ms value and null;
                        // the returned future is awaited below with the same 5000 ms limit.
                        val future =
                            billingClient.c(if (billingClient.j) {
                                val removeProrationCheckerBeenInSynchronization =
                                    billingClient.k
                                val isBillingConfigSupported = billingClient.n
                                val packageName = billingClient.b
                                val extraParams = Bundle()
                                // The key receives the value of billingClient.b, whatever that
                                // holds.
                                extraParams.putString("playBillingLibraryVersion", packageName)

                                // Zero means no proration mode is sent; with e cleared to 0 above,
                                // the key is left out.
                                val prorationMode = params.e
                                if (prorationMode != 0) {
                                    extraParams.putInt("prorationMode", prorationMode)
                                }

                                val oldSkuPurchaseToken = params.c
                                val obfuscatedAccountId = params.a
                                // TextUtils.isEmpty treats null and "" alike, so the null account
                                // and profile ids add no keys.
                                if (!TextUtils.isEmpty(obfuscatedAccountId)) {
                                    extraParams.putString("accountId", obfuscatedAccountId)
                                }

                                val obfuscatedProfileId = params.d
                                if (!TextUtils.isEmpty(obfuscatedProfileId)) {
                                    extraParams.putString("obfuscatedProfileId", obfuscatedProfileId)
                                }

                                if (params.g) {
                                    extraParams.putBoolean("vr", true)
                                }

                                // Both replacement keys are added only for non-empty values; with
                                // b and c null, neither is written.
                                if (!TextUtils.isEmpty(oldSku)) {
                                    extraParams.putStringArrayList(
                                        "skusToReplace", ArrayList(
                                            listOf(oldSku!!)
                                        )
                                    )
                                }

                                if (!TextUtils.isEmpty(oldSkuPurchaseToken)) {
                                    extraParams.putString(
                                        "oldSkuPurchaseToken",
                                        oldSkuPurchaseToken
                                    )
                                }

                                // Pending purchases are flagged only when both billingClient.k and
                                // billingClient.n are true.
                                if (removeProrationCheckerBeenInSynchronization && isBillingConfigSupported) {
                                    extraParams.putBoolean("enablePendingPurchases", true)
                                }

                                // optString returns "" for a missing key, so a SKU JSON without
                                // "skuDetailsToken" adds nothing.
                                if (!skuDetails.b.optString("skuDetailsToken").isEmpty()) {
                                    extraParams.putString(
                                        "skuDetailsToken",
                                        skuDetails.b.optString("skuDetailsToken")
                                    )
                                }

                                if (!TextUtils.isEmpty(skuDetails.d())) {
                                    extraParams.putString("skuPackageName", skuDetails.d())
                                }

                                val accountName: String? = null
                                if (!TextUtils.isEmpty(accountName)) {
                                    extraParams.putString("accountName", accountName)
                                }

                                // SKUs after the first are passed by their sku ids; for example,
                                // three SKUs give a two-entry "additionalSkus" list.
                                if (skusList.size > 1) {
                                    val additionalSkusList = ArrayList<String>(skusList.size - 1)
                                    for (i in 1 until skusList.size) {
                                        additionalSkusList.add(skusList[i].sku)
                                    }
                                    extraParams.putStringArrayList("additionalSkus", additionalSkusList)
                                }

                                // The integer argument is picked in order: 9 if billingClient.k,
                                // else 7 if params.g, else 6. With g false, it is 6 or 9.
                                l(
                                    billingClient,
                                    if (billingClient.k) 9 else if (params.g) 7 else 6,
                                    skuDetails,
                                    skuType,
                                    params,
                                    extraParams
                                )
                            } else {
                                // Without the extra-params support, the task is n for a plain
                                // purchase and k_2 when an old SKU is present.
                                if (!hasOldSku) {
                                    n(billingClient, skuDetails, skuType)
                                } else k_2(billingClient, params, skuDetails)
                            }, 5000L, null
                            )
                        try {
                            val buyIntentBundle =
                                future[5000L, TimeUnit.MILLISECONDS] as Bundle
                            val responseCode =
                                b_2.a(buyIntentBundle, "BillingClient")
                            val debugMessage =
                                b_2.e(buyIntentBundle, "BillingClient")
                            // A non-zero code is packed into a g_2 object (a = code, b = message)
                            // and given to billingClient.d.b.a_6.a. The return leaves the whole
                            // listener, so billingClient.b is not called on this path.
                            if (responseCode != 0) {
                                b_2.f(
                                    "BillingClient",
                                    "Unable to buy item, Error response code: $responseCode"
                                )
                                val e = g_2.a()
                                e.a = responseCode
                                e.b = debugMessage
                                billingClient.d.b.a_6.a(
                                    e.a(), null
                                )
                                return@setOnClickListener
                            }
                            // On success the returned PendingIntent and billingClient.p are passed
                            // as extras to ProxyBillingActivity. The listener then returns without
                            // calling billingClient.b.
                            val intent =
                                Intent(this, ProxyBillingActivity::class.java)
                            intent.putExtra("result_receiver", billingClient.p)
                            intent.putExtra(
                                "BUY_INTENT",
                                buyIntentBundle.getParcelable<PendingIntent>("BUY_INTENT")
                            )
                            startActivity(intent)
                            return@setOnClickListener
                        } catch (e: TimeoutException) {
                            b_2.f(
                                "BillingClient",
                                "Time out while launching billing flow: ; for sku: $skusString; try to reconnect"
                            )
                            // Timeout and cancellation both log a reconnect hint and give t.m,
                            // while other exceptions give t.l, the same value as the first check
                            // in run.
                            return@run t.m
                        } catch (e2: CancellationException) {
                            b_2.f(
                                "BillingClient",
                                "Time out while launching billing flow: ; for sku: $skusString; try to reconnect"
                            )
                            return@run t.m
                        } catch (e3: Exception) {
                            b_2.f(
                                "BillingClient",
                                "Exception while launching billing flow: ; for sku: $skusString; try to reconnect"
                            )
                            return@run t.l
                        }
                    })
            }
        }
    }

    /**
     * Both lifecycle overrides only delegate to Fragment; nothing here clears the
     * SubscriptionManager callbacks assigned in onActivityCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }
}
