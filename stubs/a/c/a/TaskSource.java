// Stand-in for the VPN SDK's task completion source (not the real SDK; name chosen here): hands on to bolts.TaskCompletionSource.
package a.c.a;

import bolts.TaskCompletionSource;

public final class TaskSource<T> {

    private final TaskCompletionSource<T> source = new TaskCompletionSource<>();
    /** The task this source ends. */
    public final j_2<T> a = new j_2<>(source.getTask());

    public void setResult(T result) {
        source.setResult(result);
    }

    public void setError(Exception error) {
        source.setError(error);
    }
}
