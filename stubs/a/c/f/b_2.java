// Stand-in for the VPN SDK's result step (not the real SDK): tells a result callback the task's result or error.
package a.c.f;

import bolts.Continuation;
import bolts.Task;
import a.c.i.m.a_2;
import a.c.i.o.n;

public final class b_2<T> implements Continuation<T, Void> {
    private final a_2 callback;

    public b_2(a_2 callback) {
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Void then(Task<T> task) {
        if (task.isFaulted()) {
            callback.a((n) task.getError());
        } else {
            callback.b(task.getResult());
        }
        return null;
    }
}
