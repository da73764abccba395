// Stand-in for the VPN SDK's session server entry (not the real SDK): b() the server's country.
package a.c.c.c.i;

public final class d_2 {
    private final String country;

    public d_2(String country) {
        this.country = country;
    }

    public String b() {
        return country;
    }
}
