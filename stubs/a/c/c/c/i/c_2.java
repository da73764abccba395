// Stand-in for the VPN SDK's session details (not the real SDK): b() the session's country, g() the servers it uses.
package a.c.c.c.i;

import java.util.List;

public final class c_2 {
    private final String country;
    private final List<d_2> servers;

    public c_2(String country, List<d_2> servers) {
        this.country = country;
        this.servers = servers;
    }

    public String b() {
        return country;
    }

    public List<d_2> g() {
        return servers;
    }
}
