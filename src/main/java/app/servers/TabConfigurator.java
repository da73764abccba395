package app.servers;

import androidx.viewpager2.widget.ViewPager2;

import com.fast.vpn.free.secure.luckyvpn.R;
import com.google.android.material.tabs.TabLayout;

public final class TabConfigurator implements a.g.b.e.z.c_2.b_2 {

    public final ServersFragment host;

    public TabConfigurator(ServersFragment serversFragment) {
        this.host = serversFragment;
    }

    /**
     * Titles are read by position, so tabTitles needs an entry for every page, or get throws
     * IndexOutOfBoundsException.
     */
    @Override
    public final void a(TabLayout.g_2 tab, int position) {
        tab.a(this.host.tabTitles.get(position));
        ViewPager2 viewPager2 = (ViewPager2) this.host._$_findCachedViewById(R.id.viewPager);
        viewPager2.c(tab.d, true);
    }
}
