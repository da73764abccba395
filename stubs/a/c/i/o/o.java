// Stand-in for the VPN SDK's "VPN permission not granted" exception (not the real SDK).
package a.c.i.o;

public class o extends n {
    public o() {
        super("VPN_PERMISSION_DENIED");
    }
}
