// Stand-in for the VPN SDK's transport exception (not the real SDK): a holds the transport's error code.
package a.c.i.u;

import a.c.i.o.n;

public class k_2 extends n {
    public final int a;

    public k_2(int code) {
        super("TRANSPORT_ERROR_" + code);
        this.a = code;
    }
}
