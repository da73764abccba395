// Stand-in for the VPN SDK's result-forwarding step (not the real SDK): copies a task's outcome into a pending result.
package a.c.i.w;

import a.c.a.Continuation;
import a.c.a.j_2;
import a.c.f.u3;

public final class a_2<T> implements Continuation<T, Void> {
    private final u3<T> pending;

    public a_2(u3<T> pending) {
        this.pending = pending;
    }

    @Override
    public Void then(j_2<? extends T> task) {
        if (task.isFaulted()) {
            pending.a.setError(task.getError());
        } else {
            pending.a.setResult(task.getResult());
        }
        return null;
    }
}
