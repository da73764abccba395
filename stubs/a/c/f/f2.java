// Stand-in for the VPN SDK's listener-update step (not the real SDK): tells a state listener the state the task read, or its error.
package a.c.f;

import bolts.Continuation;
import bolts.Task;
import a.c.i.m.e_2;
import a.c.i.o.n;
import a.c.i.x.t2;

public final class f2 implements Continuation<Object, Void> {
    private final e_2 listener;

    public f2(e_2 listener) {
        this.listener = listener;
    }

    @Override
    public Void then(Task<Object> task) {
        if (task.isFaulted()) {
            listener.s0((n) task.getError());
        } else {
            listener.r0((t2) task.getResult());
        }
        return null;
    }
}
