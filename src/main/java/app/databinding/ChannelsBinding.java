/*
 * Declares the views of a channels screen: a header with title, count and icon, a swipe-refresh
 * layout around the list, and empty and error containers, plus one bindable viewModel. The
 * constructor stores the views it keeps and passes the root and local-field count to
 * ViewDataBinding. Binding logic lives in a subclass that implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.prilatec.temp.ui.ScrollChildSwipeRefreshLayout;
import app.prilatec.temp.ui.channels.ChannelsViewModel;

public abstract class ChannelsBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ScrollChildSwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final RecyclerView list;

  /**
   * Set this through setViewModel so the subclass can mark it dirty and rebind. Writing the field
   * directly does not schedule a rebind.
   */
  @Bindable
  public ChannelsViewModel viewModel;

  static {
    NONE = 0;
  }

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for the subclass.
   * Every view argument is annotated as non-null, and each kept view is assigned once to a final
   * field.
   */
  @SuppressWarnings("false")
  public ChannelsBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
                            final int _localFieldCount, @NonNull final TextView title,
                            @NonNull final ConstraintLayout header, @NonNull final TextView count,
                            @NonNull final ImageView icon,
                            @NonNull final LinearLayout emptyContainer,
                            @NonNull final TextView emptyText,
                            @NonNull final ScrollChildSwipeRefreshLayout refreshLayout,
                            @NonNull final RelativeLayout loadingContainer,
                            @NonNull final LinearLayout errorContainer,
                            @NonNull final RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.header = header;
    this.count = count;
    this.icon = icon;
    this.emptyContainer = emptyContainer;
    this.emptyText = emptyText;
    this.refreshLayout = refreshLayout;
    this.errorContainer = errorContainer;
    this.list = list;
  }

  /**
   * Per its annotation, null is accepted here.
   */
  public abstract void setViewModel(@Nullable ChannelsViewModel viewModel);
}
