/*
 * Supplies the three pages of the home pager; the pager asks for a new fragment only when its
 * fragment manager holds none for that position.
 */
package hometabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.later.ui.ReadLaterFragment;
import app.prilatec.temp.ui.view.later.CollectionsFragment;
import home.HomeFragment;

/** The three home pages: the feed, read later, and the favourite collections. */
public final class HomePagerAdapter extends FragmentPagerAdapter {

    public HomePagerAdapter(FragmentManager fragmentManager) {
        // With this behavior only the visible page is resumed; the others stay at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        // Must match getItem, where every position from 2 up falls to the default branch.
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new ReadLaterFragment();
            default:
                return new CollectionsFragment();
        }
    }
}
