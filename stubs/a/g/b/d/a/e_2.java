// Stand-in for the Mobile Ads SDK's ad request (not the real SDK): carries nothing, as the callers set nothing.
package a.g.b.d.a;

public final class e_2 {

    public static final class a_2 {
        public e_2 a() {
            return new e_2();
        }
    }
}
