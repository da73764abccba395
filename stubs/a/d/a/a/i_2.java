// Stand-in for Play Billing's SkuDetailsResponseListener (billing service stand-in, answers unpaid).
package a.d.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface i_2 {
    void a(g_2 result, List<SkuDetails> skuDetails);
}
