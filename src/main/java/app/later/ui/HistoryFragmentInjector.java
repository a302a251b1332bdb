/*
 * HistoryFragmentBase.inject calls this on the generated component to inject the history fragment.
 */
package app.later.ui;

import app.prilatec.temp.ui.view.later.HistoryFragment;

public interface HistoryFragmentInjector {
    void inject(final HistoryFragment fragment);
}
