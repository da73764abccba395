// Stand-in for Firebase Messaging's topic subscriber (not the real SDK): records subscribed topics in memory, no server.
package a.g.c.p;

import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

public final class TopicsSubscriber {
    public final Set<String> topics = new LinkedHashSet<>();

    public synchronized void m(i_2 operation) {
        topics.add(operation.topic);
        Log.i("FirebaseMessaging", "Subscribed to topic " + operation.topic);
    }
}
