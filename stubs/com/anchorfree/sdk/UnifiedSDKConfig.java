// Stand-in for the VPN SDK's UnifiedSDKConfig (not the real SDK): built from its builder, holding nothing the app sets.
package com.anchorfree.sdk;

import a.c.f.o6;

public final class UnifiedSDKConfig {
    public UnifiedSDKConfig(o6 builder) {
    }

    public static o6 newBuilder() {
        return new o6();
    }
}
