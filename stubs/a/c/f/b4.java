// Stand-in for the VPN SDK's VPN (not the real SDK): starts and stops sessions on the device's VPN.
package a.c.f;

import bolts.Task;
import a.c.i.m.b_2;

import com.anchorfree.sdk.SessionConfig;

import java.util.concurrent.Executor;

public final class b4 implements t6 {
    /** Connection to the VPN service. */
    public final VpnConnection f = r6.c().g.a;
    /** Where results are told: the main thread. */
    public final Executor e = r6.l_2;

    /** Starts a session and tells the callback the outcome. */
    public void a(SessionConfig config, b_2 callback) {
        start(config).continueWith(new c_2(callback), e, null);
    }

    Task<Void> start(SessionConfig config) {
        return DeviceVpn.start(config);
    }

    Task<Void> stop(String reason) {
        return DeviceVpn.stop(reason);
    }
}
