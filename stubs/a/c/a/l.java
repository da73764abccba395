// Stand-in for the VPN SDK's on-success-task wrapper (not the real SDK): runs the task-returning continuation only if the task succeeded.
package a.c.a;

import bolts.CancellationToken;

public final class l<T, R> implements Continuation<T, j_2<R>> {

    private final j_2<T> task;
    private final CancellationToken ct;
    private final Continuation<? super T, j_2<R>> continuation;

    public l(j_2<T> task, CancellationToken ct, Continuation<? super T, j_2<R>> continuation) {
        this.task = task;
        this.ct = ct;
        this.continuation = continuation;
    }

    @Override
    public j_2<R> then(j_2<? extends T> antecedent) {
        if (antecedent.isFaulted()) {
            return j_2.forError(antecedent.getError());
        }
        return task.g(continuation, j_2.i, ct);
    }
}
