// Stand-in for the VPN SDK's Hydra credentials source (not the real SDK): named in the transport list; the in-process VPN fetches no credentials.
package com.anchorfree.sdk;

public final class HydraCredentialsSource {
}
