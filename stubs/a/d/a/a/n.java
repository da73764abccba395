// Stand-in for Play Billing's buy-intent task (billing service stand-in, answers unpaid): no Play Store, so no buy intent.
package a.d.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class n implements Callable<Bundle> {
    public n(d_2 client, SkuDetails skuDetails, String skuType) {
    }

    @Override
    public Bundle call() {
        return billingUnavailable();
    }

    /** The answer of every buy-intent task: BILLING_UNAVAILABLE and no BUY_INTENT. */
    static Bundle billingUnavailable() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", t.c.a);
        bundle.putString("DEBUG_MESSAGE", t.c.b);
        return bundle;
    }
}
