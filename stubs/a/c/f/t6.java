// Stand-in for the VPN SDK's VPN type (not the real SDK): what the SDK hands out; b4 is the one kind there is.
package a.c.f;

public interface t6 {
}
