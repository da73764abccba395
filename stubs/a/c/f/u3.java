// Stand-in for the VPN SDK's pending result (not the real SDK): a is the source whose task ends with the result.
package a.c.f;

import bolts.TaskCompletionSource;

public final class u3<T> {
    public final TaskCompletionSource<T> a = new TaskCompletionSource<>();
}
