// Stand-in for the Mobile Ads SDK's app-id holder (not the real SDK): keeps the app id it is given.
package a.g.b.d.f.a;

import android.content.Context;

public final class ha {
    public static ha b;

    public String appId;

    public void b(Context context, String appId) {
        this.appId = appId;
    }
}
