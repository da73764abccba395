// Stand-in for the Mobile Ads SDK's flag registry (not the real SDK): j.f reads a flag's value (its default here).
package a.g.b.d.f.a;

public final class qg2 {
    public static final qg2 j = new qg2();

    public final Flags f = new Flags();

    public static final class Flags {
        public <T> T a(i_2<T> flag) {
            return flag.defaultValue;
        }
    }
}
