/*
 * Hosts a tabbed home screen. onCreateView inflates the binding. onViewCreated gives the pager a
 * HomePagerAdapter built on the child fragment manager, links the tab strip to it, gives each tab
 * an icon and changes the action bar title when a page is selected. textTitles and tabIcons are
 * parallel lists indexed by tab or page position, so each must have at least as many entries as
 * the adapter has pages.
 */
package app.prilatec.temp.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import app.prilatec.scp.R;
import app.prilatec.temp.ui.HomeActivity;

import app.databinding.HomeBinding;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.tabs.TabLayout;


import hometabs.BaseTabFragment;
import hometabs.HomeActionClick;
import hometabs.HomePagerAdapter;

import kotlin.collections.IntIterator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.ranges.RangesKt;

public final class HomeTabFragment extends BaseTabFragment {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Three title string ids; entry i becomes the action bar title when page i is selected.
     */
    public final List<Integer> textTitles = CollectionsKt.listOf(new Integer[]{
            R.string.text_tab1, R.string.text_tab2, R.string.text_tab3});
    /**
     * Icon ids matched to tabs by index; get throws if the tab layout reports more than three
     * tabs.
     */
    public final List<Integer> tabIcons = CollectionsKt.listOf(new Integer[]{
            R.drawable.tab_icon_home_selector,
            R.drawable.tab_icon_bookmark_selector,
            R.drawable.ic_mine});
    /**
     * Set in onCreateView; onViewCreated uses it to reach drawerImg.
     */
    public HomeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.home_tab_frag, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "this.childFragmentManager");
        // The child fragment manager nests the page fragments inside this fragment.
        HomePagerAdapter adapter = new HomePagerAdapter(childFragmentManager);
        ViewPager pager = view.findViewById(R.id.home_pager);
        pager.setAdapter(adapter);
        // Keeps two pages on each side of the current one, so with three pages every page stays
        // created while swiping.
        pager.setOffscreenPageLimit(2);
        TabLayout tabLayout = view.findViewById(R.id.home_tabs);
        // setupWithViewPager rebuilds the tabs from the adapter's pages, so the icons must be set
        // after this call.
        tabLayout.setupWithViewPager(pager);

        // Walks the indices from 0 up to but not including the tab count, for example 0, 1 and 2
        // for three tabs.
        Iterator iterator = RangesKt.until(0, tabLayout.getTabCount()).iterator();
        while (iterator.hasNext()) {
            int index = ((IntIterator) iterator).nextInt();
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            if (tab != null) {
                tab.setIcon(AppCompatResources.getDrawable(requireActivity(), tabIcons.get(index)));
            }
        }

        // updates the action bar title to the selected tab
        ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ActionBar supportActionBar = null;
                // The cast throws if the host is a different activity type; getActivity returns
                // null when the fragment is detached, and then the title is not changed.
                AppCompatActivity activity = (HomeActivity) HomeTabFragment.this.getActivity();
                if (activity != null) {
                    supportActionBar = activity.getSupportActionBar();
                }

                // The title comes from the position, so position 1 shows text_tab2. The listener
                // runs only when the selected page changes after it is added.
                if (supportActionBar != null) {
                    supportActionBar.setTitle(HomeTabFragment.this.requireActivity().getResources()
                            .getString(textTitles.get(position)));
                }
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        // Clicks on the drawer image go to the shared HomeActionClick instance.
        binding.drawerImg.setOnClickListener(HomeActionClick.INSTANCE);
    }

}
