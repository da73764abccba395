// Stand-in for the VPN SDK's instance (not the real SDK): one VPN and one backend for a client info and config.
package a.c.f;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.UnifiedSDKConfig;

public final class n6 extends m6 {
    public final ClientInfo clientInfo;
    public final UnifiedSDKConfig config;
    private final b4 vpn = new b4();
    private final Backend backend = new Backend();

    public n6(ClientInfo clientInfo, UnifiedSDKConfig config) {
        this.clientInfo = clientInfo;
        this.config = config;
    }

    @Override
    public t6 a() {
        return vpn;
    }

    @Override
    public Backend b() {
        return backend;
    }
}
