// Stand-in for Play Billing's BillingResult (billing service stand-in, answers unpaid): a response code and a debug message.
package a.d.a.a;

public final class g_2 {
    public int a;
    public String b;

    /** A builder: set {@code a} (code) and {@code b} (message), then {@code a()} builds the result. */
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        public int a;
        public String b = "";

        public g_2 a() {
            g_2 result = new g_2();
            result.a = this.a;
            result.b = this.b;
            return result;
        }
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
