/*
 * Zero-argument callback that moves the servers fragment's pager back to its first page. It finds
 * the pager through the fragment's cached view lookup, which must return a non-null view or the
 * check throws.
 */
package app.servers;

import androidx.viewpager2.widget.ViewPager2;

import com.fast.vpn.free.secure.luckyvpn.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetPagerLambda extends Lambda<Unit> implements Function0<Unit> {

    public final ServersFragment host;

    public ResetPagerLambda(ServersFragment serversFragment) {
        super(0);
        this.host = serversFragment;
    }

    @Override
    public Unit invoke() {
        ViewPager2 viewPager2 = (ViewPager2) this.host.findCachedView(R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager2, "viewPager");
        viewPager2.setCurrentItem(0);
        return Unit.INSTANCE;
    }
}
