// Stand-in for the VPN backend (not the real SDK; name chosen here): login, countries and error subscription, in process.
package a.c.f;

import bolts.Task;
import a.c.c.c.f.d_2;
import a.c.c.c.i.e_2;
import a.c.i.m.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Backend {
    /** The backend's countries, in order: code and server count. */
    public static final List<d_2> COUNTRIES = Collections.unmodifiableList(Arrays.asList(
            new d_2("us", 3), new d_2("de", 2), new d_2("gb", 0), new d_2("fr", 4),
            new d_2("nl", 1), new d_2("ca", 0), new d_2("jp", 2), new d_2("sg", 5)));

    /** The logged-in user, or null. */
    public static e_2 user;
    /** The subscriber to the SDK's errors; the in-process VPN raises none of its own. */
    public static a.c.i.m.b_2 errorCallback;

    /** Whether a user is logged in. */
    public void b(a_2<Boolean> callback) {
        deliver(user != null, callback);
    }

    /** Logs in with the given method and answers the user. */
    public void e(a.c.c.c.d.a_2 method, a_2<e_2> callback) {
        user = new e_2(method.type);
        deliver(user, callback);
    }

    /** The countries list. */
    public void c(a_2<a.c.c.c.i.a_2> callback) {
        deliver(new a.c.c.c.i.a_2(new ArrayList<>(COUNTRIES)), callback);
    }

    /** Subscribes to the SDK's errors. */
    public void g(a.c.i.m.b_2 callback) {
        errorCallback = callback;
    }

    private static <T> void deliver(T value, a_2<T> callback) {
        Task.forResult(value).continueWith(new b_2<>(callback), r6.l_2, null);
    }
}
