// Stand-in for the VPN SDK's logging settings (not the real SDK): c is the log level (android.util.Log levels).
package a.c.i;

public final class g_2 {
    public int c = android.util.Log.INFO;
}
