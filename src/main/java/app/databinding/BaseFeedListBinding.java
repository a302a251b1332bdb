/*
 * Holds the views a feed-list binding exposes, the RecyclerView and the SwipeRefreshLayout, which
 * the subclass constructor passes in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Base for the feed list layout: the refreshable list and its view model variable. */
public abstract class BaseFeedListBinding extends ViewDataBinding {
  public final RecyclerView list;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Untyped, so any view model object can be assigned.
   */
  public Object mViewModel;

  public BaseFeedListBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView list, SwipeRefreshLayout refreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.list = list;
    this.refreshLayout = refreshLayout;
  }
}
