// Stand-in for the VPN SDK's config builder (not the real SDK): the app sets nothing on it.
package a.c.f;

public final class o6 {
}
