// Stand-in for Firebase Instance ID (not the served package: App's lines reach members, h, b and p(), the served class lacks).
package com.google.firebase.iid;

import a.g.c.c_2;
import a.g.c.j.Subscriber;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public final class FirebaseInstanceId {
    public final c_2 b;
    public final a_2 h;
    public String id;

    public FirebaseInstanceId(c_2 app) {
        b = app;
        h = new a_2(new Subscriber());
    }

    // Makes the local instance id once; there is no server to fetch a token from.
    public synchronized void p() {
        if (id == null) {
            id = UUID.randomUUID().toString();
            Log.i("FirebaseInstanceId", "Instance id " + id + " (no token server)");
        }
    }

    // Auto-init state: e is the saved setting (null while none is saved), d the handler waiting for a data-collection change.
    public final class a_2 {
        public final Subscriber b;
        public a.g.c.j.b_2 d;
        public Boolean e;
        private boolean initialized;

        a_2(Subscriber subscriber) {
            b = subscriber;
        }

        public synchronized void a() {
            if (initialized) {
                return;
            }
            SharedPreferences prefs = FirebaseInstanceId.this.b.a_6.getSharedPreferences("com.google.firebase.messaging", 0);
            if (prefs.contains("auto_init")) {
                e = prefs.getBoolean("auto_init", true);
            } else {
                d = new a.g.c.j.b_2() {
                    @Override
                    public void a(Object event) {
                        if (e == null || e) {
                            p();
                        }
                    }
                };
                b.a(a.g.c.a_2.class, d);
            }
            initialized = true;
        }
    }
}
