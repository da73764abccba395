// Stand-in for the Mobile Ads SDK's ad listener (not the real SDK): a() closed, g() loaded, h() opened; no-ops to override.
package a.g.b.d.a;

public class c_2 {
    public void a() {
    }

    public void g() {
    }

    public void h() {
    }
}
