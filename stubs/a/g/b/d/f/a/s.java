// Stand-in for the Mobile Ads SDK's flag list (not the real SDK): v2 is the init-function flag, on by default.
package a.g.b.d.f.a;

import android.content.Context;

public final class s {
    public static final i_2<Boolean> v2 = new i_2<>("init_function_enabled", Boolean.TRUE);

    // Flags have only their defaults here: there is no flag server to load from.
    public static void a(Context context) {
    }
}
