// Stand-in for the VPN backend's AuthMethod (not the real SDK): the login method's name, e.g. "anonymous".
package a.c.c.c.d;

public final class a_2 {
    public final String type;

    public a_2(String type) {
        this.type = type;
    }
}
