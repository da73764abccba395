// Stand-in for Firebase Messaging (not the served package: App's lines use members, b and c, the served class lacks).
package com.google.firebase.messaging;

import a.g.c.c_2;
import a.g.c.p.TopicsSubscriber;

import com.google.firebase.iid.FirebaseInstanceId;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final FirebaseInstanceId b;
    public final TopicsSubscriber c = new TopicsSubscriber();

    private FirebaseMessaging(FirebaseInstanceId instanceId) {
        b = instanceId;
    }

    // One per default app, so a new application (e.g. the next test) gets a fresh one.
    public static synchronized FirebaseMessaging getInstance() {
        c_2 app = c_2.getInstance();
        if (instance == null || instance.b.b != app) {
            instance = new FirebaseMessaging(new FirebaseInstanceId(app));
        }
        return instance;
    }
}
