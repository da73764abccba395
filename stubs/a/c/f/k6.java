// Stand-in for the VPN SDK's static entry point (not the real SDK): the registered instance, traffic listeners, state query.
package a.c.f;

import bolts.Task;
import a.c.i.m.a_2;
import a.c.i.m.h_2;
import a.c.i.x.t2;

public final class k6 {
    private k6() {
    }

    public static void a(h_2 listener) {
        synchronized (r6.c().b) {
            r6.c().b.add(listener);
        }
    }

    /** The instance registered under "[vpnAccess]". */
    public static m6 b() {
        synchronized (m6.a_6) {
            return m6.a_6.get("[vpnAccess]");
        }
    }

    /** Answers the VPN state as it is now, on the main thread. */
    public static void c(a_2<t2> callback) {
        Task.forResult(DeviceVpn.state).continueWith(new b_2<>(callback), r6.l_2, null);
    }
}
