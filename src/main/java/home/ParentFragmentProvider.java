package home;

import androidx.fragment.app.Fragment;

import functions.DismissTracker;

import internal.Lambda;

/**
 * Supplies the given fragment as the view model store owner.
 */
public final class ParentFragmentProvider extends Lambda implements DismissTracker {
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
