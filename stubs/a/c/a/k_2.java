// Stand-in for the VPN SDK's on-success wrapper (not the real SDK): runs the continuation only if the task succeeded.
package a.c.a;

import bolts.CancellationToken;

public final class k_2<T, R> implements Continuation<T, j_2<R>> {

    private final j_2<T> task;
    private final CancellationToken ct;
    private final Continuation<? super T, R> continuation;

    public k_2(j_2<T> task, CancellationToken ct, Continuation<? super T, R> continuation) {
        this.task = task;
        this.ct = ct;
        this.continuation = continuation;
    }

    @Override
    public j_2<R> then(j_2<? extends T> antecedent) {
        if (antecedent.isFaulted()) {
            return j_2.forError(antecedent.getError());
        }
        return task.e(continuation, j_2.i, ct);
    }
}
