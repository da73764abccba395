// Stand-in for Firebase's event subscriber (not the real SDK): keeps the handlers subscribed per event type.
package a.g.c.j;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Subscriber {
    public final Map<Class<?>, List<b_2>> handlers = new HashMap<>();

    public synchronized void a(Class<?> type, b_2 handler) {
        List<b_2> list = handlers.get(type);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(type, list);
        }
        list.add(handler);
    }

    public synchronized void c(Class<?> type, b_2 handler) {
        List<b_2> list = handlers.get(type);
        if (list != null) {
            list.remove(handler);
        }
    }
}
