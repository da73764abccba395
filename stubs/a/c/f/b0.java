// Stand-in for the VPN SDK's stop step (not the real SDK): once the service is reached, stops the session.
package a.c.f;

import bolts.Continuation;
import bolts.Task;

public final class b0 implements Continuation<Void, Task<Void>> {
    private final b4 vpn;
    private final String reason;

    public b0(b4 vpn, String reason) {
        this.vpn = vpn;
        this.reason = reason;
    }

    @Override
    public Task<Void> then(Task<Void> task) {
        if (task.isFaulted()) {
            return Task.forError(task.getError());
        }
        return vpn.stop(reason);
    }
}
