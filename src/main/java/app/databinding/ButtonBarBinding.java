package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Keeps only buttonBar and actionButton. footer and header are accepted but not stored, yet
 * must still be passed in this order.
 */
public abstract class ButtonBarBinding extends ViewDataBinding {



  public final LinearLayoutCompat buttonBar;

  public final MaterialButton actionButton;



  public ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount
      , MaterialTextView footer, MaterialTextView header, LinearLayoutCompat buttonBar,
      MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBar = buttonBar;
    this.actionButton = actionButton;
  }
}
