// Stand-in for Play Billing's purchases query task (billing service stand-in, answers unpaid): the purchases a test handed in, none otherwise.
package a.d.a.a;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class m implements Callable<Purchase.a_2> {
    private final d_2 client;

    public m(d_2 client, String skuType) {
        this.client = client;
    }

    @Override
    public Purchase.a_2 call() {
        return new Purchase.a_2(t.k, new ArrayList<>(client.purchases));
    }
}
