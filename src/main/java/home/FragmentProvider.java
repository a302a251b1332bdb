package home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment itself as the view model store owner.
 */
public final class FragmentProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  /**
   * Returns this fragment, so its own view model store is used.
   */
  @Override
  public Object invoke() {
    return fragment;
  }

  public FragmentProvider(final Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
