/*
 * Member-injection hook that BaseHiltFragment casts its generated component to.
 */
package app.ui.widget;

import app.prilatec.temp.ui.view.FeedbackFragment;

public interface FeedbackFragmentInjector {
    void injectFragment(FeedbackFragment fragment);
}
