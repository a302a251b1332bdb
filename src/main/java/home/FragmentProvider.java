package home;

import androidx.fragment.app.Fragment;

import functions.DismissTracker;

import internal.Lambda;

/**
 * Supplies the fragment itself as the view model store owner.
 */
public final class FragmentProvider extends Lambda implements DismissTracker {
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
