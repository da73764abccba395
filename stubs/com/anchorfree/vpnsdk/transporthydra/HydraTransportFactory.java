// Stand-in for the VPN SDK's Hydra transport factory (not the real SDK): named in the transport list; the in-process VPN opens no transport.
package com.anchorfree.vpnsdk.transporthydra;

public final class HydraTransportFactory {
}
