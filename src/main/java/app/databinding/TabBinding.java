/*
 * Base binding whose pager field holds a ViewPager when built by the tab constructor and stays
 * null when built by the RecyclerView constructor; neither the tab layout nor the RecyclerView is
 * kept. DocListBindingImpl later stores an ObservableValue there, so readers must check pager's
 * type.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabBinding extends ViewDataBinding {

    public TabBinding(Object component, View root, int localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
        super(component, root, localFieldCount);
        this.pager = viewPager;
    }
    public Object pager;

    public TabBinding(
        Object component, View root, int localFieldCount, RecyclerView rvDocCategoryWrapper) {
        super(component, root, localFieldCount);
    }
}
