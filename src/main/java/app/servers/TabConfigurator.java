/*
 * Configures each tab for a TabLayoutMediator. The title comes from the servers fragment's tab
 * titles by position, and the pager is then moved, with smooth scrolling, to the tab's position.
 */
package app.servers;

import androidx.viewpager2.widget.ViewPager2;

import com.fast.vpn.free.secure.luckyvpn.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public final ServersFragment host;

    public TabConfigurator(ServersFragment serversFragment) {
        this.host = serversFragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(this.host.getTabTitles().get(position));
        ViewPager2 viewPager2 = (ViewPager2) this.host.findCachedView(R.id.viewPager);
        viewPager2.setCurrentItem(tab.getPosition(), true);
    }
}
