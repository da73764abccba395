// Stand-in for the VPN SDK's task type (not the real SDK): a thin wrapper that hands on to bolts.Task.
package a.c.a;

import bolts.CancellationToken;
import bolts.Task;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class j_2<T> {

    /** Runs a continuation at once, on the thread that ends the task. */
    public static final Executor i = Runnable::run;

    final Task<T> task;

    j_2(Task<T> task) {
        this.task = task;
    }

    public static <T> j_2<T> a(Callable<T> callable, Executor executor) {
        return new j_2<>(Task.call(callable, executor));
    }

    public static <T> j_2<T> c(Callable<T> callable) {
        return new j_2<>(Task.call(callable));
    }

    public static <T> j_2<T> forResult(T result) {
        return new j_2<>(Task.forResult(result));
    }

    public static <T> j_2<T> forError(Exception error) {
        return new j_2<>(Task.<T>forError(error));
    }

    /** continueWith: the continuation's return value is the new task's result. */
    public <R> j_2<R> e(Continuation<? super T, R> continuation, Executor executor, CancellationToken ct) {
        return new j_2<>(task.continueWith(t -> continuation.then(this), executor, ct));
    }

    /** continueWithTask: the new task ends when the task the continuation returns ends. */
    public <R> j_2<R> g(Continuation<? super T, j_2<R>> continuation, Executor executor, CancellationToken ct) {
        return new j_2<>(task.continueWithTask(t -> continuation.then(this).task, executor, ct));
    }

    public boolean isFaulted() {
        return task.isFaulted();
    }

    public T getResult() {
        return task.getResult();
    }

    public Exception getError() {
        return task.getError();
    }
}
