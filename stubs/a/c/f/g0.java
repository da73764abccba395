// Stand-in for the VPN SDK's prepare step (not the real SDK): once the service is reached, readies the VPN; the in-process VPN needs no permission.
package a.c.f;

import a.c.a.Continuation;
import a.c.a.j_2;

public final class g0 implements Continuation<Object, j_2<Void>> {
    public g0(b4 vpn) {
    }

    @Override
    public j_2<Void> then(j_2<?> task) {
        if (task.isFaulted()) {
            return j_2.forError(task.getError());
        }
        return j_2.forResult(null);
    }
}
