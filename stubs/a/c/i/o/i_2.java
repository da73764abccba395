// Stand-in for the VPN SDK's network exception (not the real SDK).
package a.c.i.o;

public class i_2 extends n {
    public i_2() {
        super("NETWORK_ERROR");
    }
}
