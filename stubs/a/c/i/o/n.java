// Stand-in for the VPN SDK's base exception (not the real SDK): gprReason names the cause.
package a.c.i.o;

public class n extends Exception {
    public String gprReason;

    public n(String reason) {
        super(reason);
        this.gprReason = reason;
    }
}
