// Stand-in for Play Billing's AcknowledgePurchaseParams (billing service stand-in, answers unpaid): the purchase token.
package a.d.a.a;

public final class a_2 {
    public String a;

    public a_2(Object unused) {
    }
}
