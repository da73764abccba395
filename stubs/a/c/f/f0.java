// Stand-in for the VPN SDK's start step (not the real SDK): starts a session with the given config.
package a.c.f;

import bolts.Continuation;
import bolts.Task;

import com.anchorfree.sdk.SessionConfig;

public final class f0 implements Continuation<Void, Task<Void>> {
    private final b4 vpn;
    private final SessionConfig config;

    public f0(b4 vpn, SessionConfig config) {
        this.vpn = vpn;
        this.config = config;
    }

    @Override
    public Task<Void> then(Task<Void> task) {
        return vpn.start(config);
    }
}
