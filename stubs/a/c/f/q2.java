// Stand-in for the VPN SDK's set-notification step (not the real SDK): stores the notification config.
package a.c.f;

import com.anchorfree.sdk.NotificationConfig;

import java.util.concurrent.Callable;

public final class q2 implements Callable<Void> {
    private final q6 client;
    private final NotificationConfig config;

    public q2(q6 client, NotificationConfig config) {
        this.client = client;
        this.config = config;
    }

    @Override
    public Void call() {
        client.notificationConfig = config;
        return null;
    }
}
