// Stand-in for the VPN SDK's OpenVPN credentials source (not the real SDK): named in the transport list; the in-process VPN fetches no credentials.
package com.northghost.caketube;

public final class CaketubeCredentialsSource {
}
