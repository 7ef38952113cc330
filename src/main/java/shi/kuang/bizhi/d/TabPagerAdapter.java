/*
 * Serves a fixed list of lazy fragments to a ViewPager, with page i being the fragment at index i.
 */
package shi.kuang.bizhi.d;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import shi.kuang.bizhi.base.BaseLazyFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<BaseLazyFragment> fragments;

    public TabPagerAdapter(FragmentManager fm, ArrayList<BaseLazyFragment> list) {
        super(fm);
        fragments = list;

        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        if (list == null) {
            fragments = new ArrayList<>();
        }

    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }
}
