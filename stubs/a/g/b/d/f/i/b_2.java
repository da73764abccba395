// Stand-in for Play Billing's logger (billing service stand-in, answers unpaid): writes to android.util.Log and reads result bundles.
package a.g.b.d.f.i;

import android.os.Bundle;
import android.util.Log;

public final class b_2 {
    /** Warning. */
    public static void f(String tag, String msg) {
        Log.w(tag, msg);
    }

    /** Info. */
    public static void c(String tag, String msg) {
        Log.i(tag, msg);
    }

    /** The bundle's RESPONSE_CODE: missing means OK, a null bundle or a non-int means ERROR (6). */
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            f(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            c(tag, "getResponseCodeFromBundle() got null response code, assuming OK");
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        f(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    /** The bundle's DEBUG_MESSAGE, "" when missing. */
    public static String e(Bundle bundle, String tag) {
        if (bundle == null) {
            f(tag, "Unexpected null bundle received!");
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        if (message == null) {
            c(tag, "getDebugMessageFromBundle() got null response code, assuming OK");
            return "";
        }
        if (message instanceof String) {
            return (String) message;
        }
        f(tag, "Unexpected type for debug message: " + message.getClass().getName());
        return "";
    }
}
