/*
 * Base binding whose three constructors put different views into the same untyped fields. An image
 * view and text view, an app bar and toolbar, or a list and refresh layout become headerView and
 * titleView. Only the app-bar constructor sets contentFrame, which otherwise stays null, so
 * callers must cast these fields according to the constructor used.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
    public RefreshListBinding(
        Object component, View root, int localFieldCount, AppCompatImageView back, TextView titleBar
    ) {
        super(component, root, localFieldCount);
        this.headerView = back;
        this.titleView= titleBar;
    }

    public RefreshListBinding(
        Object component, View root, int localFieldCount, AppBarLayout fl, Toolbar tlDocList
        , FrameLayout flDocList
    ) {
        super(component, root, localFieldCount);
        this.headerView = fl;
        this.titleView = tlDocList;
        this.contentFrame = flDocList;
    }

    public RefreshListBinding(
        Object component, View root, int localFieldCount, RecyclerView list, SwipeRefreshLayout refreshLayout
    ) {
        super(component, root, localFieldCount);
        this.headerView = list;
        this.titleView = refreshLayout;
    }

    public final Object headerView;

    public final Object titleView;

    /**
     * Cannot be final while two constructors leave it unassigned; it stays null for objects built
     * by those two.
     */
    public Object contentFrame;
}
