// Stand-in for the VPN SDK's session info (not the real SDK): d holds the session's details.
package a.c.f;

import a.c.c.c.i.c_2;

public final class e6 {
    public final c_2 d;

    public e6(c_2 details) {
        this.d = details;
    }
}
