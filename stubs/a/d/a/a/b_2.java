// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (billing service stand-in, answers unpaid).
package a.d.a.a;

public interface b_2 {
    void a(g_2 result);
}
