// Stand-in for Play Billing's BillingFlowParams (billing service stand-in, answers unpaid): the fields the buy flow reads.
package a.d.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public final class f_2 {
    public String a;          // obfuscated account id
    public String b;          // old SKU
    public String c;          // old SKU purchase token
    public String d;          // obfuscated profile id
    public int e;             // proration mode
    public ArrayList<SkuDetails> f;
    public boolean g;         // VR purchase flow

    public f_2(Object unused) {
    }
}
