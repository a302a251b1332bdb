/*
 * Declares a feed row: a container layout holding title, rank and creation-time labels, with two
 * bindable variables, the FeedModel to show and the click handler. The constructor stores the
 * views and passes the root and local-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.prilatec.temp.model.user.FeedModel;

public abstract class FeedItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView createdTime;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView title;

  /**
   * FeedItemBindingImpl sets this on the container, so the whole row is the click target.
   */
  @Bindable
  public View.OnClickListener clickHandler;

  /**
   * No abstract setter is declared in this class for either bindable variable. Assigning the field
   * alone does not request a rebind.
   */
  @Bindable
  public FeedModel feed;

  @SuppressWarnings("false")
  public FeedItemBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
                            final int _localFieldCount,
                            @NonNull final ConstraintLayout container,
                            @NonNull final ImageView icon, @NonNull final TextView createdTime,
                            @NonNull final TextView rank, @NonNull final TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.createdTime = createdTime;
    this.rank = rank;
    this.title = title;
  }
}
