package app.ui.widget;

import kotlin.jvm.functions.Function0;

/**
 * Runs dismissTracker even when fadeOut returns early because the snackbar is hidden or mid-fade.
 */
public final class SnackbarHideTask implements Runnable {
    public final FadingSnackbar snackbar;

    public final Function0 dismissTracker;
    public SnackbarHideTask(FadingSnackbar fadingSnackbar, Function0 dismissTracker) {
        this.snackbar = fadingSnackbar;
        this.dismissTracker = dismissTracker;
    }

    @Override
    public final void run() {
        this.snackbar.fadeOut();
        dismissTracker.invoke();
    }
}
