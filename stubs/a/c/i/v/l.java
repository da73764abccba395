// Stand-in for the VPN SDK's state-reading step (not the real SDK): once the VPN service is reached, reads its state.
package a.c.i.v;

import bolts.Continuation;
import bolts.Task;
import a.c.f.DeviceVpn;
import a.c.i.x.t2;

public final class l implements Continuation<Void, t2> {
    public static final l a = new l();

    @Override
    public t2 then(Task<Void> task) {
        return DeviceVpn.state;
    }
}
