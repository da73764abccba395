// Stand-in for the VPN SDK's register-client step (not the real SDK): stores the client info under its key.
package a.c.f;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.UnifiedSDKConfig;

import java.util.concurrent.Callable;

public final class r2 implements Callable<Void> {
    private final q6 client;
    private final String key;
    private final ClientInfo clientInfo;

    public r2(q6 client, String key, ClientInfo clientInfo, UnifiedSDKConfig config) {
        this.client = client;
        this.key = key;
        this.clientInfo = clientInfo;
    }

    @Override
    public Void call() {
        client.clients.put(key, clientInfo);
        return null;
    }
}
