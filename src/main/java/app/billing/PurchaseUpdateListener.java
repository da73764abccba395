/*
 * Handles purchase updates for the client built in startBillingConnection. On result code 0 it
 * stops early if the first purchase has state 4, which it logs as pending. Otherwise it marks the
 * user subscribed and runs onSubscribed. It then runs either onNotFreeSubscribed or
 * onFreeSubscribed, depending on the stored free_subscription flag, and acknowledges the first
 * purchase. Codes 1 and 7 are only logged, and all other codes are ignored.
 */
package app.billing;

import a.d.a.a.g_2;
import a.d.a.a.h_2;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import g.m.c.f_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PurchaseUpdateListener implements h_2 {
    public static final PurchaseUpdateListener instance = new PurchaseUpdateListener();

    @Override // a.d.a.a.h_2
    public final void a(g_2 result, List<Purchase> list) {
        if (result != null) {
            Log.d("SubscriptionInfo", "Perchase info. Status = " + result.a);
            int responseCode = result.a;
            boolean isEmpty = false;
            if (responseCode == 0) {
                // Only the first purchase is checked, and an empty or null list on code 0 still
                // marks the user subscribed.
                if (list != null && !list.isEmpty() && list.get(0).c.optInt("purchaseState", 1) == 4) {
                    Log.d("SubscriptionInfo", "Purchase pending");
                    return;
                }
                Log.d("SubscriptionInfo", "User subscribed");
                SubscriptionManager subscriptionManager = SubscriptionManager.instance;
                subscriptionManager.setSubscribed(true);
                Function0<Unit> subscribedCallback = SubscriptionManager.onSubscribed;
                if (subscribedCallback != null) {
                    subscribedCallback.invoke();
                }
                // free_subscription defaults to true when it is missing, so that case takes this
                // branch and writes not_free_subscription. The other branch writes
                // free_subscription as true.
                if (SubscriptionManager.getPreferencesHelper(subscriptionManager).preferences.getBoolean("free_subscription", true)) {
                    Function0<Unit> notFreeCallback = SubscriptionManager.onNotFreeSubscribed;
                    if (notFreeCallback != null) {
                        notFreeCallback.invoke();
                    }
                    SubscriptionManager.getPreferencesHelper(subscriptionManager).preferences.edit().putBoolean("not_free_subscription", true).apply();
                } else {
                    Function0<Unit> freeCallback = SubscriptionManager.onFreeSubscribed;
                    if (freeCallback != null) {
                        freeCallback.invoke();
                    }
                    SubscriptionManager.getPreferencesHelper(subscriptionManager).preferences.edit().putBoolean("free_subscription", true).apply();
                }
                if (list == null || list.isEmpty()) {
                    isEmpty = true;
                }
                // Only the first purchase is acknowledged, and acknowledgePurchase skips it if it
                // is pending or already acknowledged.
                if (!isEmpty) {
                    Purchase purchase = list.get(0);
                    f_2.b(purchase, "p1[0]");
                    subscriptionManager.acknowledgePurchase(purchase);
                    return;
                }
                return;
            } else if (responseCode != 1) {
                if (responseCode == 7) {
                    Log.d("SubscriptionInfo", "Already owned");
                    return;
                }
                return;
            } else {
                Log.d("SubscriptionInfo", "user canceled");
                return;
            }
        }
        // A null result throws instead of being handled.
        f_2.e("p0");
        throw null;
    }
}
