// Stand-in for the Mobile Ads SDK's settings manager (not the real SDK): one per process, with an in-process settings service.
package a.g.b.d.f.a;

import android.content.Context;

public final class aj2 {
    public static final String VERSION = "stand-in-1";
    private static aj2 instance;

    public final Object a_6 = new Object();
    public th2 b;
    public boolean c;
    public bj2 f;

    public static synchronized aj2 c() {
        if (instance == null) {
            instance = new aj2();
        }
        return instance;
    }

    // Creates the settings service once; it lives in this process, so nothing is bound or fetched.
    public void b(Context context) {
        if (b == null) {
            b = new Service();
        }
    }

    public String a() {
        return VERSION;
    }

    // The in-process settings service: its calls never fail, so MainActivity's set-up block runs to its end.
    public static final class Service implements th2 {
        public ma adapterCreator;
        public boolean initialized;
        public String appId;

        @Override
        public void V1(ma adapterCreator) {
            this.adapterCreator = adapterCreator;
        }

        @Override
        public void initialize() {
            initialized = true;
        }

        // Keeps the app id and runs the wrapped completion callback, if it is one.
        @Override
        public void z6(String appId, a.g.b.d.d.b_2<?> wrapped) {
            this.appId = appId;
            if (wrapped != null && wrapped.value instanceof Runnable) {
                ((Runnable) wrapped.value).run();
            }
        }
    }
}
