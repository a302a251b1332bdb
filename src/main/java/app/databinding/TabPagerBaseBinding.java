/*
 * Abstract base binding whose constructor takes a TabLayout and a ViewPager and passes the
 * component, root and field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TabPagerBaseBinding extends ViewDataBinding {
    public TabPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabFeed
        , androidx.viewpager.widget.ViewPager vpFeed
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
