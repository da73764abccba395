// Stand-in for Play Billing's SKU details query task (billing service stand-in, answers unpaid): answers with the handed-in SKU details asked for.
package a.d.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class x implements Callable<Void> {
    private final d_2 client;
    private final List<String> skuList;
    private final i_2 listener;

    public x(d_2 client, String skuType, List<String> skuList, Object unused, i_2 listener) {
        this.client = client;
        this.skuList = skuList;
        this.listener = listener;
    }

    @Override
    public Void call() {
        final List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : client.skuDetails) {
            if (skuList.contains(details.b())) {
                found.add(details);
            }
        }
        client.uiHandler.post(() -> listener.a(t.k, found));
        return null;
    }
}
