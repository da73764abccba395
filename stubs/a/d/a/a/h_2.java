// Stand-in for Play Billing's PurchasesUpdatedListener (billing service stand-in, answers unpaid).
package a.d.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface h_2 {
    void a(g_2 result, List<Purchase> purchases);
}
