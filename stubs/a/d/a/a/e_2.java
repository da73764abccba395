// Stand-in for Play Billing's BillingClientStateListener (billing service stand-in, answers unpaid).
package a.d.a.a;

public interface e_2 {
    /** Set-up finished with this result. */
    void a(g_2 result);

    /** The billing service went away. */
    void b();
}
