/*
 * Declares the view holder for one channel row: a favourite checkbox and a name label, plus two
 * bindable variables, item and viewModel, that feed them. Subclasses implement the setters, which
 * store a value and schedule a rebind. The constructor only passes the root and local-field count
 * up to ViewDataBinding and keeps the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.prilatec.temp.model.ChannelItem;
import app.prilatec.temp.ui.channels.ChannelsViewModel;

public abstract class ChannelItemBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final AppCompatCheckBox favoriteButton;

  @NonNull
  public final TextView name;

  @Bindable
  public ChannelItem item;

  @Bindable
  public ChannelsViewModel viewModel;

  static {
    NONE = 0;
  }

  @SuppressWarnings("false")
  public ChannelItemBinding(@NonNull final Object _bindingComponent,
                               @NonNull final View _root, final int _localFieldCount,
                               @NonNull final AppCompatCheckBox favoriteButton,
                               @NonNull final TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteButton = favoriteButton;
    this.name = name;
  }

  /**
   * Passing null clears the row: the implementation then binds a null name, a null logo and an
   * unchecked box.
   */
  public abstract void setItem(@Nullable ChannelItem item);

  public abstract void setViewModel(@Nullable ChannelsViewModel viewModel);
}
