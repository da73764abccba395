// Stand-in for the VPN SDK's connection to its VPN service (not the real SDK; name chosen here): in process, so always connected.
package a.c.f;

import bolts.Task;

import java.util.concurrent.Executor;

public final class VpnConnection {
    public final Executor p_2 = Runnable::run;
    public final Executor o_2 = Runnable::run;

    /** Ends once the service is reached. */
    public Task<Void> a() {
        return Task.forResult(null);
    }

    /** Ends once the service is reached, waiting at most timeoutMs. */
    public Task<Void> d(long timeoutMs) {
        return a();
    }
}
