// Stand-in for the VPN SDK's VPN state enum (not the real SDK): the order is the one callers switch on.
package a.c.i.x;

public enum t2 {
    UNKNOWN,
    CONNECTED,
    IDLE,
    PAUSED,
    CONNECTING_CREDENTIALS,
    CONNECTING_PERMISSIONS,
    CONNECTING_VPN,
    DISCONNECTING,
    ERROR
}
