// Stand-in for Play Billing's BillingClient (billing service stand-in, answers unpaid): the type the app keeps; d_2 is the client.
package a.d.a.a;

public abstract class c_2 {
}
