// Stand-in for the VPN backend's countries answer (not the real SDK): a() the list of countries.
package a.c.c.c.i;

import a.c.c.c.f.d_2;

import java.util.List;

public final class a_2 {
    private final List<d_2> countries;

    public a_2(List<d_2> countries) {
        this.countries = countries;
    }

    public List<d_2> a() {
        return countries;
    }
}
