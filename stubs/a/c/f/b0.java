// Stand-in for the VPN SDK's stop step (not the real SDK): once the service is reached, stops the session.
package a.c.f;

import a.c.a.Continuation;
import a.c.a.j_2;

public final class b0 implements Continuation<Object, j_2<Void>> {
    private final b4 vpn;
    private final String reason;

    public b0(b4 vpn, String reason) {
        this.vpn = vpn;
        this.reason = reason;
    }

    @Override
    public j_2<Void> then(j_2<?> task) {
        if (task.isFaulted()) {
            return j_2.forError(task.getError());
        }
        return vpn.stop(reason);
    }
}
