/*
 * Abstract base for a one-line row: it keeps the text view and declares setItem, which
 * SingleTextItemBinding implements to store mItem and write its title into the view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.later.ui.LaterTitleItem;

import com.google.android.material.textview.MaterialTextView;

public abstract class SingleTextBinding extends ViewDataBinding {

  public LaterTitleItem mItem;

  public final MaterialTextView textView;

  public SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
      , MaterialTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setItem(LaterTitleItem item);
}
