// Stand-in for Play Billing's ProxyBillingActivity (billing service stand-in, answers unpaid): no Play Store, so it reports BILLING_UNAVAILABLE and finishes.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

import a.d.a.a.t;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "BUY_INTENT" would be started here; with no Play Store the purchase does not happen.
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        if (receiver != null) {
            Bundle result = new Bundle();
            result.putInt("RESPONSE_CODE", t.c.a);
            result.putString("DEBUG_MESSAGE", t.c.b);
            receiver.send(t.c.a, result);
        }
        finish();
    }
}
