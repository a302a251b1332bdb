/*
 * FavoriteBoxListFragmentBase.inject calls this on the generated component to fill the fragment's
 * injected members.
 */
package app.later.ui;

import app.prilatec.temp.ui.view.later.FavoriteBoxListFragment;

public interface FavoriteBoxListFragmentInjector {
    void inject(final FavoriteBoxListFragment fragment);
}
