/*
 * Declares the main screen's view holder: a drawer, a scroll view, a toolbar and the binding of an
 * included app-bar layout. No bindable variables are declared. The constructor passes the root and
 * local-field count to ViewDataBinding and keeps the views in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.prilatec.temp.ui.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class MainBinding extends ViewDataBinding {

  public static final int NONE;

  /**
   * Holds a child binding, not a view. MainBindingImpl registers it so that its changes reach this
   * binding.
   */
  @NonNull
  public final LanguageSettingsBinding appBar;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final MaterialToolbar toolbar;

  static {
    NONE = 0;
  }

  @SuppressWarnings("false")
  public MainBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
                        final int _localFieldCount, @NonNull final AppBarLayout appBarLayout,
                        @NonNull final LanguageSettingsBinding appBar,
                        @NonNull final DrawerLayout drawer, @NonNull final ScrollView scroll,
                        @NonNull final MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.drawer = drawer;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }
}
