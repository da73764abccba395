// Stand-in for the VPN SDK's SessionConfig (not the real SDK): a session's reason, country and transport.
package com.anchorfree.sdk;

public final class SessionConfig {
    public final String reason;
    public final String country;
    public final String transport;

    private SessionConfig(Builder builder) {
        this.reason = builder.d;
        this.country = builder.e;
        this.transport = builder.h;
    }

    public static class Builder {
        /** Reason, e.g. "m_ui". */
        public String d;
        /** Country code. */
        public String e;
        /** Transport name, e.g. "hydra". */
        public String h;

        public SessionConfig build() {
            return new SessionConfig(this);
        }
    }
}
