// Stand-in for Play Billing's buy-intent task with extra params (billing service stand-in, answers unpaid): no Play Store, so no buy intent.
package a.d.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class l implements Callable<Bundle> {
    public l(d_2 client, int apiVersion, SkuDetails skuDetails, String skuType, f_2 params, Bundle extraParams) {
    }

    @Override
    public Bundle call() {
        return n.billingUnavailable();
    }
}
