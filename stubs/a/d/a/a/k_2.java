// Stand-in for Play Billing's buy-intent task for a SKU update (billing service stand-in, answers unpaid): no Play Store, so no buy intent.
package a.d.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class k_2 implements Callable<Bundle> {
    public k_2(d_2 client, f_2 params, SkuDetails skuDetails) {
    }

    @Override
    public Bundle call() {
        return n.billingUnavailable();
    }
}
