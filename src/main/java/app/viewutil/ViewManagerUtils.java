package app.viewutil;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoException;

public final class ViewManagerUtils {
  /**
   * Remembers its theme id so wrapWithTheme can skip rewrapping a context already themed the same
   * way.
   */
  public static final class ThemeContextWrapper extends ContextThemeWrapper {

    public final int themeResId;

    public ThemeContextWrapper(Context context, int themeResId) {
      super(context, themeResId);
      this.themeResId = themeResId;
    }
  }

  /**
   * A ViewGroup takes the view directly; any other manager must also be an AnkoContext, or
   * AnkoException is thrown before anything is added.
   */
  public static final <T extends View> void addView(ViewManager viewManager, T view) {
    if (viewManager instanceof ViewGroup) {
      ((ViewGroup) viewManager).addView(view);
    } else {
      if (!(viewManager instanceof AnkoContext)) {
        throw new AnkoException(viewManager + " is the wrong parent");
      }
      viewManager.addView(view, null);
    }
  }

  /**
   * Same parent rule as addView: a ViewGroup supplies its own context, otherwise the manager must
   * be an AnkoContext.
   */
  public static final Context getContext(ViewManager viewManager) {
    Context context;
    if (viewManager instanceof ViewGroup) {
      context = ((ViewGroup) viewManager).getContext();
      Intrinsics.checkNotNullExpressionValue(context, "manager.context");
    } else {
      if (!(viewManager instanceof AnkoContext)) {
        throw new AnkoException(viewManager + " is the wrong parent");
      }
      context = ((AnkoContext) viewManager).getCtx();
    }
    return context;
  }

  /**
   * Wraps the context with the given theme unless it is already wrapped with it.
   */
  public static final Context wrapWithTheme(Context context, int themeResId) {
    Intrinsics.checkNotNullParameter(context, "ctx");
    // A zero theme id leaves the context unwrapped.
    if (themeResId != 0) {
      // Only the outermost wrapper is compared; a matching theme deeper in the chain still gets a
      // new wrapper.
      if (!(context instanceof ThemeContextWrapper) || ((ThemeContextWrapper) context).themeResId != themeResId) {
        return new ThemeContextWrapper(context, themeResId);
      }
    }
    return context;
  }
}
