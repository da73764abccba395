// Stand-in for the VPN SDK's core registry (not the real SDK): listener lists, the VPN service client, settings, session info.
package a.c.f;

import bolts.Task;
import a.c.i.g_2;
import a.c.i.m.e_2;
import a.c.i.m.h_2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class r6 {
    private static final r6 instance = new r6();

    /** Runs each step later on the main thread, in the order given. */
    public static final Executor l_2 = runnable -> new Handler(Looper.getMainLooper()).post(runnable);

    /** Traffic listeners. */
    public final List<h_2> b = new ArrayList<>();
    /** VPN state listeners, told of every state change on the main thread. */
    public final List<e_2> d = new ArrayList<>();
    public final VpnClient g = new VpnClient();
    public final q6 i = new q6();
    public final g_2 a_6 = new g_2();

    public static r6 c() {
        return instance;
    }

    /** Session info of the device's VPN as it is now. */
    public Task<e6> d() {
        return Task.forResult(DeviceVpn.sessionInfo());
    }
}
