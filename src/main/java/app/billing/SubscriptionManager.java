/*
 * Keeps billing state in static fields shared with the listener classes and drives the connection
 * to the billing service. startBillingConnection must run first, because it creates
 * preferencesHelper and billingClient, and readers of these fields throw while they are unset.
 * BillingStateListener receives the connection result and restores the subscription state, while
 * PurchaseUpdateListener handles new purchases. Both listeners call setSubscribed and
 * acknowledgePurchase here. The has_subscription preference is what hasSubscription reads and
 * setSubscribed writes.
 */
package app.billing;

import a.d.a.a.b0;
import a.d.a.a.c_2;
import a.d.a.a.d_2;
import a.d.a.a.e_2;
import a.d.a.a.f0;
import a.d.a.a.g_2;
import a.d.a.a.t;
import a.d.a.a.v;
import a.d.a.a.w;
import a.g.b.d.f.i.b_2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import app.preferences.PreferencesHelper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import g.m.c.f_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class SubscriptionManager {
    /**
     * Counted up by BillingStateListener.b, which stops reconnecting once the count reaches 3.
     */
    public static int connectionRetryCount;
    /**
     * First noads or noads7 details found by SkuDetailsListener, or null when none matched.
     */
    public static SkuDetails selectedSkuDetails;
    /**
     * Replaced on each startBillingConnection call and cast to d_2 wherever requests are made.
     * Readers throw while it is still null.
     */
    public static c_2 billingClient;
    /**
     * Called by SkuDetailsListener with the selected details or with null, and skipped when unset.
     */
    public static Function1<? super SkuDetails, Unit> skuDetailsCallback;
    /**
     * Optional hooks run by the listeners when a subscription is found or bought; a null hook is
     * skipped.
     */
    public static Function0<Unit> onSubscribed;
    public static Function0<Unit> onFreeSubscribed;
    public static Function0<Unit> onNotFreeSubscribed;
    /**
     * Replaced by a new helper on each startBillingConnection call.
     */
    public static PreferencesHelper preferencesHelper;
    public static final SubscriptionManager instance = new SubscriptionManager();

    /**
     * Reads the cached has_subscription preference, which is false when never written. It does not
     * query billing, so it reflects the last setSubscribed call.
     */
    public final boolean hasSubscription() {
        PreferencesHelper helper = preferencesHelper;
        if (helper != null) {
            return helper.preferences.getBoolean("has_subscription", false);
        }
        f_2.f("preferencesHelper");
        throw null;
    }

    public final void acknowledgePurchase(Purchase purchase) {
        // Only purchases that are not pending and not yet acknowledged are acknowledged
        boolean notPending = purchase.c.optInt("purchaseState", 1) != 4;
        if ((notPending ? 1 : 2) == 1) {
            JSONObject json = purchase.c;
            if (!json.optBoolean("acknowledged", true)) {
                // The token comes from the token key and falls back to purchaseToken when token is
                // absent.
                String token = json.optString("token", json.optString("purchaseToken"));
                if (token != null) {
                    // The parameters carry only the purchase token, which the empty check below
                    // also rejects.
                    a.d.a.a.a_2 params = new a.d.a.a.a_2(null);
                    params.a = token;
                    AcknowledgeListener acknowledgeListener = AcknowledgeListener.instance;
                    c_2 currentClient = billingClient;
                    if (currentClient == null) {
                        f_2.f("billingClient");
                        throw null;
                    }
                    d_2 client = (d_2) currentClient;
                    g_2 result;
                    // Each early branch picks a fallback result and reports it directly to
                    // AcknowledgeListener, which discards it.
                    if (!client.a()) {
                        result = t.l;
                    } else if (TextUtils.isEmpty(params.a)) {
                        b_2.f("BillingClient", "Please provide a valid purchase token.");
                        result = t.i;
                    } else if (!client.k) {
                        result = t.b;
                    } else {
                        // A non-null return from c means the request was handed off with the
                        // listener inside b0 and f0, so nothing is reported here.
                        if (client.c(new b0(client, params, acknowledgeListener), 30000, new f0(acknowledgeListener)) != null) {
                            return;
                        }
                        result = client.e();
                    }
                    acknowledgeListener.a(result);
                } else {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
            }
        }
    }

    /**
     * Only writes the preference; callers run the subscription callbacks themselves.
     */
    public final void setSubscribed(boolean subscribed) {
        Log.d("SubscriptionInfo", "Has subscription = " + subscribed);
        PreferencesHelper helper = preferencesHelper;
        if (helper != null) {
            helper.preferences.edit().putBoolean("has_subscription", subscribed).apply();
        } else {
            f_2.f("preferencesHelper");
            throw null;
        }
    }

    /**
     * Each call replaces preferencesHelper and billingClient. A null context throws before either
     * field is set.
     */
    public final void startBillingConnection(Context context) {
        if (context != null) {
            preferencesHelper = new PreferencesHelper(context);
            PurchaseUpdateListener purchaseUpdateListener = PurchaseUpdateListener.instance;
            // PurchaseUpdateListener receives purchase updates for this client.
            d_2 client = new d_2(true, context, purchaseUpdateListener);
            f_2.b(client, "BillingClient.newBuilder\u2026es()\n            .build()");
            billingClient = client;
            e_2 billingStateListener = new BillingStateListener(context);
            g_2 result;
            if (!client.a()) {
                // A connection state of 1 (logged as already connecting) or 3 (logged as closed)
                // is refused, and any other value starts a new attempt.
                int connectionState = client.a_6;
                if (connectionState == 1) {
                    b_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
                    result = t.d;
                } else if (connectionState == 3) {
                    b_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    result = t.l;
                } else {
                    // The state is set to 1 before binding so that an overlapping call takes the
                    // already-connecting branch. It is reset to 0 below when binding cannot start.
                    client.a_6 = 1;
                    v broadcastManager = client.d;
                    w purchasesReceiver = broadcastManager.b;
                    Context receiverContext = broadcastManager.a;
                    IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // The flag b keeps the purchases-updated receiver from being registered twice
                    // for this v instance.
                    if (!purchasesReceiver.b) {
                        receiverContext.registerReceiver(purchasesReceiver.c.b, intentFilter);
                        purchasesReceiver.b = true;
                    }
                    b_2.c("BillingClient", "Starting in-app billing setup.");
                    // The listener is wrapped in client.g, the connection object passed to
                    // bindService, so after a successful bind it is reached through that object.
                    client.g = client.new a_2(billingStateListener, null);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    List<ResolveInfo> list = null;
                    intent.setPackage("com.android.vending");
                    // Only the first service found for the bind intent is tried, and a null or
                    // empty query result goes straight to the unavailable path.
                    List<ResolveInfo> queryIntentServices = client.e.getPackageManager().queryIntentServices(intent, 0);
                    if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                        list = queryIntentServices;
                    }
                    if (list != null) {
                        ServiceInfo serviceInfo = list.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String serviceName = serviceInfo.name;
                            // The service must belong to com.android.vending and have a name;
                            // otherwise binding is skipped and the attempt fails.
                            if (!"com.android.vending".equals(packageName) || serviceName == null) {
                                b_2.f("BillingClient", "The device doesn't have valid Play Store.");
                            } else {
                                ComponentName componentName = new ComponentName(packageName, serviceName);
                                Intent intent2 = new Intent(intent);
                                intent2.setComponent(componentName);
                                intent2.putExtra("playBillingLibraryVersion", client.b);
                                // Flag 1 is Context.BIND_AUTO_CREATE. On success the method
                                // returns without reporting, because the result arrives through
                                // client.g.
                                if (client.e.bindService(intent2, client.g, 1)) {
                                    b_2.c("BillingClient", "Service was bonded successfully.");
                                    return;
                                } else {
                                    b_2.f("BillingClient", "Connection to Billing service is blocked.");
                                }
                            }
                        }
                    }
                    // Every path that does not bind ends here and reports t.c.
                    client.a_6 = 0;
                    b_2.c("BillingClient", "Billing service unavailable on device.");
                    result = t.c;
                }
            } else {
                // Only reachable if a() is already true on the freshly built client.
                b_2.c("BillingClient", "Service connection is valid. No need to re-initialize.");
                result = t.k;
            }
            // Refused or failed attempts are reported synchronously, and BillingStateListener acts
            // only when the code is 0.
            billingStateListener.a(result);
        } else {
            f_2.e("context");
            throw null;
        }
    }

    /**
     * Static accessor used by PurchaseUpdateListener. Its argument is ignored, and it throws when
     * the helper is unset.
     */
    public static final PreferencesHelper getPreferencesHelper(SubscriptionManager subscriptionManager) {
        PreferencesHelper helper = preferencesHelper;
        if (helper != null) {
            return helper;
        }
        f_2.f("preferencesHelper");
        throw null;
    }
}
