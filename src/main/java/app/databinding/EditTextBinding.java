/*
 * Abstract base for a layout with one text input and its label: the constructor passes binding
 * component, root and local field count to ViewDataBinding and keeps both views as final fields,
 * which QuestionEditBinding fills from mapped views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class EditTextBinding extends ViewDataBinding {
  public final TextInputEditText editText;

  public final MaterialTextView labelText;

  public EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText editText, MaterialTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.labelText = labelText;
  }

  public static final int LAYOUT = 0;
}
