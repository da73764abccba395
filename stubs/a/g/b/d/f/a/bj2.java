// Stand-in for the Mobile Ads SDK's initialization status (not the real SDK): set when the init function is unavailable.
package a.g.b.d.f.a;

public final class bj2 {
    public final aj2 manager;

    public bj2(aj2 manager) {
        this.manager = manager;
    }
}
