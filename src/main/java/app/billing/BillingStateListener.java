/*
 * Reacts to the end of a billing connection attempt. On a result code of 0 it looks up
 * subscription purchases synchronously and picks the first one with product id noads or noads7. It
 * then writes the has_subscription and free_subscription flags through SubscriptionManager and
 * acknowledges the purchase if needed. Next it asks the client for details of the noads7 product,
 * which SkuDetailsListener receives. On b() it retries startBillingConnection through the shared
 * connectionRetryCount until the count reaches 3, then shows a toast. Both paths need
 * SubscriptionManager.billingClient and preferencesHelper to be set, and startBillingConnection
 * sets them before it creates this listener.
 */
package app.billing;

import a.d.a.a.c_2;
import a.d.a.a.d_2;
import a.d.a.a.e_2;
import a.d.a.a.g_2;
import a.d.a.a.m;
import a.d.a.a.t;
import a.d.a.a.x;
import a.d.a.a.z;
import a.g.b.d.f.i.b_2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.preferences.PreferencesHelper;

import com.android.billingclient.api.Purchase;

import g.m.c.f_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Context kept so that each reconnect attempt and the toast can use it.
 */
public final class BillingStateListener implements e_2 {
    public final Context context;

    public BillingStateListener(Context context) {
        this.context = context;
    }

    @Override // a.d.a.a.e_2
    public void a(g_2 billingResult) {
        // A null result throws, and any code other than 0 makes the method do nothing at all.
        if (billingResult == null) {
            f_2.e("billingResult");
            throw null;
        } else if (billingResult.a == 0) {
            SubscriptionManager subscriptionManager = SubscriptionManager.instance;
            c_2 currentClient = SubscriptionManager.billingClient;
            Purchase purchase = null;
            if (currentClient == null) {
                f_2.f("billingClient");
                throw null;
            }
            // The stored client is cast to d_2, so a billingClient of another c_2 type would fail
            // here with ClassCastException.
            d_2 client = (d_2) currentClient;
            // Look up an existing ad-free subscription
            Purchase.a_2 purchasesResult;
            // When a() is false or the query fails, a fallback result is built from a constant
            // instead of using a query result.
            if (!client.a()) {
                purchasesResult = new Purchase.a_2(t.l, null);
            } else if (TextUtils.isEmpty("subs")) {
                b_2.f("BillingClient", "Please provide a valid SKU type.");
                purchasesResult = new Purchase.a_2(t.g, null);
            } else {
                // This blocks the calling thread for up to 5000 ms. A timeout or cancellation maps
                // to t.m and any other exception maps to t.j, so no exception escapes this method.
                Future future = client.c(new m(client, "subs"), 5000, null);
                try {
                    purchasesResult = (Purchase.a_2) future.get(5000, TimeUnit.MILLISECONDS);
                } catch (TimeoutException | CancellationException e) {
                    purchasesResult = new Purchase.a_2(t.m, null);
                } catch (Exception e) {
                    purchasesResult = new Purchase.a_2(t.j, null);
                }
            }
            // Only the first purchase whose productId is noads or noads7 is kept and any later
            // ones are ignored. A null result or a null list leaves purchase null.
            if (!(purchasesResult == null || purchasesResult.a == null)) {
                Iterator it = purchasesResult.a.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Purchase candidate = (Purchase) it.next();
                        f_2.b(candidate, "it");
                        boolean matches;
                        if (f_2.a(candidate.c.optString("productId"), "noads") || f_2.a(candidate.c.optString("productId"), "noads7")) {
                            matches = true;
                        } else {
                            matches = false;
                        }
                        if (matches) {
                            purchase = candidate;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            Log.d("SubscriptionInfo", "Exist purchase = " + purchase);
            // When no purchase matches, both has_subscription and free_subscription are cleared.
            if (purchase == null) {
                subscriptionManager.setSubscribed(false);
                PreferencesHelper preferencesHelper = SubscriptionManager.preferencesHelper;
                if (preferencesHelper != null) {
                    preferencesHelper.preferences.edit().putBoolean("free_subscription", false).apply();
                } else {
                    f_2.f("preferencesHelper");
                    throw null;
                }
            } else {
                // A purchaseState of 4, which PurchaseUpdateListener logs as pending, counts as
                // not subscribed. A missing key defaults to 1 and counts as subscribed.
                boolean notPending = purchase.c.optInt("purchaseState", 1) != 4;
                if ((notPending ? 1 : 2) != 1) {
                    subscriptionManager.setSubscribed(false);
                } else {
                    subscriptionManager.setSubscribed(true);
                    Function0<Unit> callback = SubscriptionManager.onNotFreeSubscribed;
                    if (callback != null) {
                        callback.invoke();
                    }
                    // A missing acknowledged key defaults to true, so only an explicit false leads
                    // to acknowledgePurchase, which checks the same two conditions again.
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        subscriptionManager.acknowledgePurchase(purchase);
                    }
                }
            }
            // Details are requested for noads7 alone, although SkuDetailsListener would also
            // accept noads if it were returned.
            ArrayList arrayList = new ArrayList();
            arrayList.add("noads7");
            ArrayList skuList = new ArrayList(arrayList);
            c_2 skuClient = SubscriptionManager.billingClient;
            if (skuClient == null) {
                f_2.f("billingClient");
                throw null;
            }
            SkuDetailsListener skuDetailsListener = SkuDetailsListener.instance;
            d_2 detailsClient = (d_2) skuClient;
            g_2 result;
            if (!detailsClient.a()) {
                result = t.l;
            } else if (TextUtils.isEmpty("subs")) {
                b_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                result = t.g;
            } else {
                // A non-null return from c means the request was handed off with
                // skuDetailsListener inside x and z, so nothing is reported here. A null return
                // falls through and reports the result of e() instead.
                if (detailsClient.c(new x(detailsClient, "subs", skuList, null, skuDetailsListener), 30000, new z(skuDetailsListener)) != null) {
                    return;
                }
                result = detailsClient.e();
            }
            // Failure results reach the listener with a null list, which makes it store null in
            // selectedSkuDetails and pass null to skuDetailsCallback.
            skuDetailsListener.a(result, null);
        }
    }

    @Override // a.d.a.a.e_2
    public void b() {
        SubscriptionManager subscriptionManager = SubscriptionManager.instance;
        // The counter is static, so it adds up across all listener instances. The first two calls
        // reconnect (counts 1 and 2), and the third and later calls only show the toast.
        int i = SubscriptionManager.connectionRetryCount + 1;
        SubscriptionManager.connectionRetryCount = i;
        if (i < 3) {
            // Each retry builds a fresh client, PreferencesHelper and listener for this same
            // context.
            subscriptionManager.startBillingConnection(this.context);
            return;
        }
        Toast makeText = Toast.makeText(this.context, "Check internet connection or try again later.", 0);
        // Gravity 80 is Gravity.BOTTOM, and the duration 0 passed above is Toast.LENGTH_SHORT.
        makeText.setGravity(80, 0, 0);
        makeText.show();
    }
}
