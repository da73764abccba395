// Stand-in for the VPN SDK's state-reading step (not the real SDK): once the VPN service is reached, reads its state.
package a.c.i.v;

import a.c.a.Continuation;
import a.c.a.j_2;
import a.c.f.DeviceVpn;
import a.c.i.x.t2;

public final class l implements Continuation<Object, t2> {
    public static final l a = new l();

    @Override
    public t2 then(j_2<?> task) {
        return DeviceVpn.state;
    }
}
