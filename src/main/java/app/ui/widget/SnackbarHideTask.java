package app.ui.widget;

import b8.a_2;

/**
 * Runs c() even when fadeOut returns early because the snackbar is hidden or mid-fade.
 */
public final class SnackbarHideTask implements Runnable {
    public final FadingSnackbar snackbar;

    public final a_2 dismissTracker;
    public SnackbarHideTask(FadingSnackbar fadingSnackbar, a_2 dismissTracker) {
        this.snackbar = fadingSnackbar;
        this.dismissTracker = dismissTracker;
    }

    @Override
    public final void run() {
        this.snackbar.fadeOut();
        dismissTracker.c();
    }
}
