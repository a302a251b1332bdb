/*
 * Snackbar-like view that inflates its own message and action layout into itself, shows them at
 * full opacity and fades them out. show schedules a SnackbarHideTask after a delay, and that task
 * calls fadeOut; the action button calls fadeOut directly.
 */
package app.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.prilatec.scp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FadingSnackbar extends FrameLayout {
    public final TextView messageText;
    public final Button actionButton;

    public FadingSnackbar(Context context) {
        super(context);
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.fading_snackbar_layout, this, true);

        this.messageText = view.findViewById(R.id.snackbar_text);

        this.actionButton = view.findViewById(R.id.snackbar_action);
    }

    // Fades out only while fully shown
    public final void fadeOut() {
        if (this.getVisibility() != View.VISIBLE) {
            return;
        }
        if (this.getAlpha() != 1.0F) {
            return;
        }
        // After a 200 ms fade to alpha 0 the view is set GONE. Together with the alpha check, this
        // makes a second fadeOut during or after the fade do nothing.
        animate().alpha(0.0F).withEndAction(() -> setVisibility(View.GONE)).setDuration(200L);
    }

    // Shows the text, and the action when there is one, then fades out after the duration;
    // dismissListener runs when the fade starts.
    public final void show(CharSequence text, CharSequence actionText, boolean longDuration, Function0<Unit> dismissListener) {
        // Cancelling a running fade keeps its end action from hiding the view again. Alpha and
        // visibility are then reset, so fadeOut's checks pass when the hide task runs.
        animate().cancel();
        messageText.setText(text);
        actionButton.setText(actionText);
        actionButton.setVisibility(actionText != null ? View.VISIBLE : View.GONE);
        actionButton.setOnClickListener(v -> fadeOut());
        setAlpha(1.0F);
        setVisibility(View.VISIBLE);
        postDelayed(new SnackbarHideTask(this, dismissListener), longDuration ? 2750L : 1500L);
    }
}
