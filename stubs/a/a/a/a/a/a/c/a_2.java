// Stand-in for the Mobile Ads SDK's logger (not the real SDK): writes to android.util.Log under tag "Ads".
package a.a.a.a.a.a.c;

import android.util.Log;

public final class a_2 {
    public static final String TAG = "Ads";

    public static void g2(String message) {
        Log.w(TAG, message);
    }

    public static void T1(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
