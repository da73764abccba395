// Stand-in for the Mobile Ads SDK's initialization callback (not the real SDK): logs that set-up completed.
package a.g.b.d.f.a;

import android.content.Context;

public final class zi2 implements Runnable {
    public final aj2 manager;
    public final Context context;

    public zi2(aj2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        a.a.a.a.a.a.c.a_2.g2("Mobile Ads initialized for " + context.getPackageName() + " (stand-in, no ad server)");
    }
}
