// Stand-in for the VPN SDK's "VPN permission revoked" exception (not the real SDK).
package a.c.i.o;

public class q extends n {
    public q() {
        super("VPN_PERMISSION_REVOKED");
    }
}
