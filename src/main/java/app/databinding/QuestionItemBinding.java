/*
 * Abstract base for a question row: it keeps the container, icon and text views as final fields
 * and declares setItem, through which subclasses such as QuestionItemRowBinding store mItem and
 * schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.prilatec.temp.ui.view.FontImageView;

import com.google.android.material.textview.MaterialTextView;

import home.QuestionItem;

public abstract class QuestionItemBinding extends ViewDataBinding {

  /**
   * Read by the subclass on each bind pass; when null, the subclass passes null to both views.
   */
  public QuestionItem mItem;

  public final ConstraintLayout container;

  public final FontImageView iconView;

  public final MaterialTextView textView;

  public QuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, FontImageView iconView, MaterialTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconView = iconView;
    this.textView = textView;
  }

  public abstract void setItem(QuestionItem item);
}
