// Stand-in for the VPN SDK's set-transports step (not the real SDK): stores the transport list.
package a.c.f;

import java.util.List;
import java.util.concurrent.Callable;

public final class y2 implements Callable<Void> {
    private final q6 client;
    private final List<j6> transports;

    public y2(q6 client, List<j6> transports) {
        this.client = client;
        this.transports = transports;
    }

    @Override
    public Void call() {
        client.transports = transports;
        return null;
    }
}
