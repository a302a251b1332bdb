/*
 * CollectionsFragmentBase.inject calls this on the generated component, at most once per fragment.
 */
package app.later.ui;

import app.prilatec.temp.ui.view.later.CollectionsFragment;

public interface CollectionsFragmentInjector {
    void inject(final CollectionsFragment fragment);
}
