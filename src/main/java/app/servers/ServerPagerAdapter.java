/*
 * Supplies ViewPager2 pages from a fragment list that its user fills.
 */
package app.servers;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ServerPagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    public ServerPagerAdapter(Fragment fragment) {
        super(fragment);
    }
}
