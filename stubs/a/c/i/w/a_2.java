// Stand-in for the VPN SDK's result-forwarding step (not the real SDK): copies a task's outcome into a pending result.
package a.c.i.w;

import bolts.Continuation;
import bolts.Task;
import a.c.f.u3;

public final class a_2<T> implements Continuation<T, Void> {
    private final u3<? super T> pending;

    public a_2(u3<? super T> pending) {
        this.pending = pending;
    }

    @Override
    public Void then(Task<T> task) {
        if (task.isFaulted()) {
            pending.a.setError(task.getError());
        } else {
            pending.a.setResult(task.getResult());
        }
        return null;
    }
}
