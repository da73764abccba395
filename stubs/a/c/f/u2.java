// Stand-in for the VPN SDK's boolean-setting step (not the real SDK): stores the value.
package a.c.f;

import java.util.concurrent.Callable;

public final class u2 implements Callable<Void> {
    private final q6 client;
    private final boolean value;

    public u2(q6 client, boolean value) {
        this.client = client;
        this.value = value;
    }

    @Override
    public Void call() {
        client.setting = value;
        return null;
    }
}
