/*
 * Injects members into a DetailFragment; BaseHiltFragment calls it from injectOnce.
 */
package ui.detail;

import app.prilatec.temp.ui.view.detail.DetailFragment;

public interface DetailFragmentInjector {

    void inject(DetailFragment fragment);

}
