// Stand-in for the VPN SDK's completion step (not the real SDK): tells a completion callback how the task ended.
package a.c.f;

import bolts.Continuation;
import bolts.Task;
import a.c.i.m.b_2;
import a.c.i.o.n;

public class c_2 implements Continuation<Void, Void> {
    private final b_2 callback;

    public c_2(b_2 callback) {
        this.callback = callback;
    }

    @Override
    public Void then(Task<Void> task) {
        if (task.isFaulted()) {
            callback.a((n) task.getError());
        } else {
            callback.complete();
        }
        return null;
    }
}
