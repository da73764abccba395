// Stand-in for the VPN backend's ClientInfo (not the real SDK): the carrier id and backend host URLs.
package com.anchorfree.partner.api;

import java.util.ArrayList;
import java.util.List;

public final class ClientInfo {
    public final String carrierId;
    public final List<String> urls;

    private ClientInfo(String carrierId, List<String> urls) {
        this.carrierId = carrierId;
        this.urls = urls;
    }

    public static b_2 newBuilder() {
        return new b_2();
    }

    public static final class b_2 {
        /** Carrier id. */
        public String a;
        /** Backend host URLs. */
        public final List<String> b = new ArrayList<>();

        public ClientInfo build() {
            return new ClientInfo(a, new ArrayList<>(b));
        }
    }
}
