// Stand-in for the VPN SDK's class reference (not the real SDK): names a class a transport entry uses.
package a.c.i.x.c3;

public final class i_2<T> {
    public final Class<T> type;

    private i_2(Class<T> type) {
        this.type = type;
    }

    public static <T> i_2<T> b(Class<T> type) {
        return new i_2<>(type);
    }
}
