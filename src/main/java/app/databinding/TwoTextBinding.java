/*
 * Abstract base holding two text views as final fields, stored in constructor order;
 * TitleCountBinding passes its count view first and its title second. LAYOUT is a fixed 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TwoTextBinding extends ViewDataBinding {
  public final MaterialTextView firstText;

  public final MaterialTextView secondText;

  public TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView firstText, MaterialTextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public static final int LAYOUT = 0;
}
