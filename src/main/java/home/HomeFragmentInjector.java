package home;

/**
 * Injects the members of a {@link HomeFragment}.
 */
public interface HomeFragmentInjector {
  /**
   * Called at most once per fragment, from BaseHiltFragment.inject, behind its injected flag.
   */
  void inject(final HomeFragment homeFragment);
}
