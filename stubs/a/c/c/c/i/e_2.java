// Stand-in for the VPN backend's User (not the real SDK): the logged-in user and the method used.
package a.c.c.c.i;

public final class e_2 {
    public final String authMethod;

    public e_2(String authMethod) {
        this.authMethod = authMethod;
    }
}
