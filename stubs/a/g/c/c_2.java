// Stand-in for Firebase's app object (FirebaseApp, not the real SDK): e(Context) initializes the default app, in process.
package a.g.c;

import android.content.Context;

public final class c_2 {
    private static c_2 instance;

    public final Context a_6;
    public boolean deleted;

    private c_2(Context context) {
        a_6 = context;
    }

    // Initializes the default app for this application; a new application (e.g. the next test) gets a new one.
    public static synchronized c_2 e(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.a_6 != app) {
            instance = new c_2(app);
        }
        return instance;
    }

    public static synchronized c_2 getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    public void a() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
