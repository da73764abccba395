// Stand-in for the VPN SDK's set-up completion step (not the real SDK): tells the set-up callback how the task ended.
package a.c.f;

import a.c.i.m.b_2;

public final class j3 extends c_2 {
    public j3(b_2 callback) {
        super(callback);
    }
}
