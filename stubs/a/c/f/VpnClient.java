// Stand-in for the VPN SDK's client of its VPN service (not the real SDK; name chosen here): a is the connection to the service.
package a.c.f;

public final class VpnClient {
    public final VpnConnection a = new VpnConnection();
}
