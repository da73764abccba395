package app.servers;

import androidx.viewpager2.widget.ViewPager2;

import com.fast.vpn.free.secure.luckyvpn.R;

import g.j_2;
import g.m.b.a_2;
import g.m.c.f_2;
import g.m.c.g_2;

/**
 * Moves the servers pager back to page 0, using the default smooth scroll of setCurrentItem.
 */
public final class ResetPagerLambda extends g_2 implements a_2<j_2> {

    public final ServersFragment host;

    public ResetPagerLambda(ServersFragment serversFragment) {
        super(0);
        this.host = serversFragment;
    }

    @Override
    public Object invoke() {
        ViewPager2 viewPager2 = (ViewPager2) this.host._$_findCachedViewById(R.id.viewPager);
        f_2.b(viewPager2, "viewPager");
        viewPager2.setCurrentItem(0);
        return j_2.a;
    }
}
