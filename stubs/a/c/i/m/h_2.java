// Stand-in for the VPN SDK's traffic listener (not the real SDK): bytes transferred and speed.
package a.c.i.m;

public interface h_2 {
    void A(long transferred, long speed);
}
