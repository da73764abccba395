// Stand-in for the OneSignal push SDK (not the real SDK): r(...) keeps the sender id and app id it is given and logs; no server.
package a.i;

import android.content.Context;
import android.util.Log;

public final class u1 {
    public static f_2 A;
    public static String senderId;
    public static String appId;

    // Init builder: a_6 is the context; b and c are the notification handlers (none here).
    public static final class f_2 {
        public Context a_6;
        public Object b;
        public Object c;

        public f_2(Context context, Object unused) {
            a_6 = context;
        }
    }

    public static void r(Context context, String senderId, String appId, Object openedHandler, Object receivedHandler) {
        u1.senderId = senderId;
        u1.appId = appId;
        Log.i("OneSignal", "Initialized with sender id " + senderId + " and app id " + appId);
    }
}
