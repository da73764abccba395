// Stand-in for the VPN SDK's transport entry (not the real SDK): a transport's name, factory and credentials source.
package a.c.f;

import a.c.i.x.c3.i_2;

public final class j6 {
    public final String name;
    public final i_2<?> factory;
    public final i_2<?> credentials;

    public j6(String name, i_2<?> factory, i_2<?> credentials) {
        this.name = name;
        this.factory = factory;
        this.credentials = credentials;
    }
}
