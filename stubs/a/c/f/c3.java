// Stand-in for the VPN SDK's logging step (not the real SDK): a_6 logs a failed set-up task.
package a.c.f;

import bolts.Continuation;
import bolts.Task;

import android.util.Log;

public final class c3 implements Continuation<Void, Void> {
    public static final c3 a_6 = new c3();

    @Override
    public Void then(Task<Void> task) {
        if (task.isFaulted()) {
            Log.w("VpnSdk", task.getError());
        }
        return null;
    }
}
