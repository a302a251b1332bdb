/*
 * Injection contract that the fragment's Hilt component implements for ScpListFragment.
 */
package common;

import app.prilatec.temp.ui.view.category.ScpListFragment;

public interface ScpListFragmentInjector {
    /**
     * generatedComponent() is cast to this to inject a ScpListFragment.
     */
    void inject(final ScpListFragment fragment);
}
