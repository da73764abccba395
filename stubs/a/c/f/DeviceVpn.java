// Stand-in for the device's VPN (not the real SDK; name chosen here): the state and running session, changed step by step on the main thread.
package a.c.f;

import bolts.TaskCompletionSource;
import bolts.Task;
import a.c.c.c.i.c_2;
import a.c.c.c.i.d_2;
import a.c.i.m.e_2;
import a.c.i.x.t2;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.exceptions.PartnerApiException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DeviceVpn {
    /** The VPN state; IDLE when the process starts. */
    public static t2 state = t2.IDLE;
    /** The running session's config while CONNECTED, else null. */
    public static SessionConfig session;

    private DeviceVpn() {
    }

    /** CONNECTING_CREDENTIALS, CONNECTING_VPN, then CONNECTED; fails at once with NOT_AUTHORIZED while logged out. */
    static Task<Void> start(SessionConfig config) {
        if (Backend.user == null) {
            return Task.forError(new PartnerApiException("NOT_AUTHORIZED"));
        }
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        r6.l_2.execute(() -> {
            session = null;
            change(t2.CONNECTING_CREDENTIALS);
        });
        r6.l_2.execute(() -> change(t2.CONNECTING_VPN));
        r6.l_2.execute(() -> {
            session = config;
            change(t2.CONNECTED);
            done.setResult(null);
        });
        return done.getTask();
    }

    /** DISCONNECTING, then IDLE; nothing to do when already IDLE. */
    static Task<Void> stop(String reason) {
        if (state == t2.IDLE) {
            return Task.forResult(null);
        }
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        r6.l_2.execute(() -> change(t2.DISCONNECTING));
        r6.l_2.execute(() -> {
            session = null;
            change(t2.IDLE);
            done.setResult(null);
        });
        return done.getTask();
    }

    static e6 sessionInfo() {
        SessionConfig running = session;
        if (running == null) {
            return new e6(new c_2("", Collections.<d_2>emptyList()));
        }
        return new e6(new c_2(running.country, Collections.singletonList(new d_2(running.country))));
    }

    private static void change(t2 newState) {
        state = newState;
        List<e_2> listeners;
        synchronized (r6.c().d) {
            listeners = new ArrayList<>(r6.c().d);
        }
        for (e_2 listener : listeners) {
            listener.r0(newState);
        }
    }
}
