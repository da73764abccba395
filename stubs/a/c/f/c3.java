// Stand-in for the VPN SDK's logging step (not the real SDK): a_6 logs a failed set-up task.
package a.c.f;

import a.c.a.Continuation;
import a.c.a.j_2;

import android.util.Log;

public final class c3 implements Continuation<Object, Void> {
    public static final c3 a_6 = new c3();

    @Override
    public Void then(j_2<?> task) {
        if (task.isFaulted()) {
            Log.w("VpnSdk", task.getError());
        }
        return null;
    }
}
