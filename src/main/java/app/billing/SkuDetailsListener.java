/*
 * Receives product details and publishes the first entry whose b() equals noads or noads7. The
 * choice goes into SubscriptionManager.selectedSkuDetails and is then passed to skuDetailsCallback
 * if one is set. A null list or no match stores null and passes null the same way, so every
 * non-null result reaches a set callback. A null result throws.
 */
package app.billing;

import a.d.a.a.g_2;
import a.d.a.a.i_2;

import android.util.Log;

import com.android.billingclient.api.SkuDetails;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SkuDetailsListener implements i_2 {
    public static final SkuDetailsListener instance = new SkuDetailsListener();

    @Override // a.d.a.a.i_2
    public final void a(g_2 result, List<SkuDetails> list) {
        SkuDetails skuDetails;
        if (result != null) {
            if (list != null) {
                ArrayList<SkuDetails> arrayList = new ArrayList<>();
                // Every entry is scanned and collected but only the first match is used, so list
                // order decides between noads and noads7.
                for (Object obj : list) {
                    SkuDetails details = (SkuDetails) obj;
                    Intrinsics.checkNotNullExpressionValue(details, "it");
                    boolean matches = false;
                    if (Intrinsics.areEqual(details.b(), "noads") || Intrinsics.areEqual(details.b(), "noads7")) {
                        matches = true;
                    }
                    if (matches) {
                        arrayList.add(details);
                    }
                }
                if (!arrayList.isEmpty()) {
                    skuDetails = arrayList.get(0);
                    SubscriptionManager.selectedSkuDetails = skuDetails;
                    Log.d("SubscriptionInfo", "Here! " + SubscriptionManager.selectedSkuDetails);
                    Function1<? super SkuDetails, Unit> callback = SubscriptionManager.skuDetailsCallback;
                    if (callback != null) {
                        callback.invoke(SubscriptionManager.selectedSkuDetails);
                        return;
                    }
                    return;
                }
            }
            // Reached for a null list or when nothing matches, and it replaces any details stored
            // by an earlier call.
            skuDetails = null;
            SubscriptionManager.selectedSkuDetails = skuDetails;
            Log.d("SubscriptionInfo", "Here! " + SubscriptionManager.selectedSkuDetails);
            Function1<? super SkuDetails, Unit> callback = SubscriptionManager.skuDetailsCallback;
            if (callback != null) {
                callback.invoke(SubscriptionManager.selectedSkuDetails);
                return;
            }
            return;
        }
        Intrinsics.checkNotNullParameter(result, "p0");
        throw null;
    }
}
