package home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the given fragment as the view model store owner.
 */
public final class ParentFragmentProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  @Override
  public Object invoke() {
    return fragment;
  }

  public ParentFragmentProvider(final Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
