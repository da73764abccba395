// Stand-in for the VPN SDK's start step (not the real SDK): starts a session with the given config.
package a.c.f;

import a.c.a.Continuation;
import a.c.a.j_2;

import com.anchorfree.sdk.SessionConfig;

public final class f0 implements Continuation<Object, j_2<Void>> {
    private final b4 vpn;
    private final SessionConfig config;

    public f0(b4 vpn, SessionConfig config) {
        this.vpn = vpn;
        this.config = config;
    }

    @Override
    public j_2<Void> then(j_2<?> task) {
        return vpn.start(config);
    }
}
