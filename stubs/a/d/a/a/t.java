// Stand-in for Play Billing's fixed results (billing service stand-in, answers unpaid): Play Billing's public response codes.
package a.d.a.a;

public final class t {
    public static final g_2 b = make(-2, "Client doesn't support acknowledging purchases.");   // FEATURE_NOT_SUPPORTED
    public static final g_2 c = make(3, "Billing service unavailable on device.");              // BILLING_UNAVAILABLE
    public static final g_2 d = make(5, "Client is already in the process of connecting to billing service."); // DEVELOPER_ERROR
    public static final g_2 g = make(5, "Invalid SKU type.");                                  // DEVELOPER_ERROR
    public static final g_2 h = make(-2, "Client doesn't support extra params.");               // FEATURE_NOT_SUPPORTED
    public static final g_2 i = make(5, "Invalid purchase token.");                            // DEVELOPER_ERROR
    public static final g_2 j = make(6, "An internal error occurred.");                        // ERROR
    public static final g_2 k = make(0, "");                                                   // OK
    public static final g_2 l = make(-1, "Service not connected.");                            // SERVICE_DISCONNECTED
    public static final g_2 m = make(-3, "Timeout communicating with service.");               // SERVICE_TIMEOUT
    public static final g_2 n = make(-2, "Client doesn't support subscriptions.");             // FEATURE_NOT_SUPPORTED
    public static final g_2 o = make(-2, "Client doesn't support subscriptions update.");      // FEATURE_NOT_SUPPORTED

    private static g_2 make(int code, String message) {
        g_2.Builder builder = g_2.a();
        builder.a = code;
        builder.b = message;
        return builder.a();
    }
}
