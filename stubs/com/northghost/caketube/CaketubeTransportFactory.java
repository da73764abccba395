// Stand-in for the VPN SDK's OpenVPN transport factory (not the real SDK): named in the transport list; the in-process VPN opens no transport.
package com.northghost.caketube;

public final class CaketubeTransportFactory {
}
