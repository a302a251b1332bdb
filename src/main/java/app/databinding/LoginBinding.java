/*
 * Declares the login screen's view holder: a text input, its container, and primary and secondary
 * buttons. No bindable variables are declared. The constructor only passes the root and
 * local-field count to ViewDataBinding and keeps the four views in final fields for callers to
 * wire up.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @SuppressWarnings("false")
  public LoginBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
                         final int _localFieldCount, @NonNull final TextInputEditText input,
                         @NonNull final LinearLayoutCompat container,
                         @NonNull final Button primaryButton,
                         @NonNull final Button secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.container = container;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }
}
