/*
 * Adds one bindable DividerModel variable, data, on top of ItemCardBinding. The constructor only
 * forwards the root and local-field count, and subclasses implement setData.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import home.DividerModel;

public abstract class StatusBinding extends databinding.ItemCardBinding {
  @Bindable
  public DividerModel data;

  @SuppressWarnings("false")
  public StatusBinding(final Object _bindingComponent, @NonNull final View _root,
                          final int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable DividerModel data);
}
