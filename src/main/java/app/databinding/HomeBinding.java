/*
 * Declares the home screen's view holder around a root constraint layout and a drawer image. A
 * pager, a tab bar and a tabs container are passed in alongside them. No bindable variables are
 * declared, so the subclass only maps views. The constructor passes the root and local-field count
 * to ViewDataBinding and keeps the views it needs in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.prilatec.temp.ui.view.LockableViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class HomeBinding extends ViewDataBinding {

  public static final int NONE;

  @NonNull
  public final AppCompatImageView drawerImg;

  @NonNull
  public final ConstraintLayout rootLayout;

  static {
    NONE = 0;
  }

  @SuppressWarnings("false")
  public HomeBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
                        final int _localFieldCount, @NonNull final AppCompatImageView drawerImg,
                        @NonNull final LockableViewPager homePager,
                        @NonNull final ConstraintLayout rootLayout,
                        @NonNull final TabLayout homeTabs,
                        @NonNull final ConstraintLayout tabsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerImg = drawerImg;
    this.rootLayout = rootLayout;
  }
}
