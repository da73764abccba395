// Stand-in for the VPN SDK's connection to its VPN service (not the real SDK; name chosen here): in process, so always connected.
package a.c.f;

import a.c.a.j_2;

import java.util.concurrent.Executor;

public final class VpnConnection {
    public final Executor p_2 = j_2.i;
    public final Executor o_2 = j_2.i;

    /** Ends once the service is reached. */
    public j_2<Void> a() {
        return j_2.forResult(null);
    }

    /** Ends once the service is reached, waiting at most timeoutMs. */
    public j_2<Void> d(long timeoutMs) {
        return a();
    }
}
