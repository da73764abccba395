// Stand-in for the VPN SDK's prepare step (not the real SDK): once the service is reached, readies the VPN; the in-process VPN needs no permission.
package a.c.f;

import bolts.Continuation;
import bolts.Task;

public final class g0 implements Continuation<Void, Task<Void>> {
    public g0(b4 vpn) {
    }

    @Override
    public Task<Void> then(Task<Void> task) {
        if (task.isFaulted()) {
            return Task.forError(task.getError());
        }
        return Task.forResult(null);
    }
}
