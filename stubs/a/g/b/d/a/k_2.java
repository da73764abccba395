// Stand-in for the Mobile Ads SDK's interstitial (not the real SDK): no ad server, every load fills at once with a blank ad.
package a.g.b.d.a;

import android.content.Context;

public final class k_2 {
    public String adUnitId;
    public c_2 listener;
    public boolean loaded;

    public k_2(Context context) {
    }

    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Load: the blank ad is ready at once and the listener hears g() (loaded).
    public void b(e_2 request) {
        loaded = true;
        if (listener != null) {
            listener.g();
        }
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return loaded;
    }

    // Show: the ad is used up; the listener hears h() (opened), then a() (closed), as the blank ad closes at once.
    public void f() {
        if (!loaded) {
            a.a.a.a.a.a.c.a_2.g2("The interstitial has not loaded.");
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.h();
            listener.a();
        }
    }
}
