package app.later.ui;

import android.content.DialogInterface;

import app.prilatec.temp.ui.view.later.FavoriteBoxListFragment;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultPosition = FavoriteBoxListFragment.DEFAULT_POSITION;
        // Only closes the dialog; nothing else changes.
        dialog.dismiss();
    }
}
