// Stand-in for Play Billing's acknowledge task (billing service stand-in, answers unpaid): marks the handed-in purchase with that token acknowledged.
package a.d.a.a;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.concurrent.Callable;

public final class b0 implements Callable<Void> {
    private final d_2 client;
    private final a_2 params;
    private final b_2 listener;

    public b0(d_2 client, a_2 params, b_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() throws JSONException {
        g_2 result = null;
        // Play Billing sends acknowledgements to the Play Store's billing service, but this stub
        // only searches its own purchase list for the token.
        for (Purchase purchase : client.purchases) {
            if (params.a.equals(purchase.c.optString("purchaseToken"))) {
                purchase.c.put("acknowledged", true);
                result = t.k;
            }
        }
        if (result == null) {
            g_2.Builder notOwned = g_2.a();
            notOwned.a = 8;   // ITEM_NOT_OWNED
            notOwned.b = "No purchase with this token.";
            result = notOwned.a();
        }
        final g_2 answer = result;
        client.uiHandler.post(() -> listener.a(answer));
        return null;
    }
}
