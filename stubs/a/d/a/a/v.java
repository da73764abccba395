// Stand-in for Play Billing's broadcast manager (billing service stand-in, answers unpaid): holds the context and the purchases receiver.
package a.d.a.a;

import android.content.Context;

public final class v {
    public final Context a;
    public final w b;

    public v(Context context, h_2 listener) {
        this.a = context;
        this.b = new w(this, listener);
    }
}
