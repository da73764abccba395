// Stand-in for the Mobile Ads SDK's banner view (not the real SDK): a plain, blank view of the ad size's height.
package a.g.b.d.a;

import android.content.Context;
import android.view.View;

public final class h_2 extends View {
    public f_2 adSize;
    public String adUnitId;
    public boolean loaded;

    public h_2(Context context) {
        super(context);
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (adSize.width * density));
        setMinimumHeight((int) (adSize.height * density));
    }

    // Takes the ad size, not all the room its parent offers.
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(getSuggestedMinimumHeight(), heightSpec));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Load: no ad server, so the blank banner counts as filled at once.
    public void a(e_2 request) {
        loaded = true;
    }
}
