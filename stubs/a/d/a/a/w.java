// Stand-in for Play Billing's purchases-updated receiver (billing service stand-in, answers unpaid): passes on the code, never a purchase.
package a.d.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class w extends BroadcastReceiver {
    public final h_2 a_6;
    public boolean b;   // registered?
    public final v c;   // the manager that owns this receiver

    public w(v manager, h_2 listener) {
        this.c = manager;
        this.a_6 = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // No Play Store sends purchase data here; the stand-in hands on the result only, with no purchases.
        g_2.Builder result = g_2.a();
        result.a = a.g.b.d.f.i.b_2.a(intent.getExtras(), "BillingBroadcastManager");
        result.b = a.g.b.d.f.i.b_2.e(intent.getExtras(), "BillingBroadcastManager");
        a_6.a(result.a(), null);
    }
}
