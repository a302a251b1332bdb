package app.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.a1_2;

import app.prilatec.scp.R;

/**
 * Inflates its layout into itself; text and button lookups assume those ids exist in
 * fading_snackbar_layout.
 */
public final class FadingSnackbar extends FrameLayout {
    public static  final int DEFAULT_STATE = 0;
    public final TextView messageText;
    public final Button actionButton;

    public FadingSnackbar(Context context) {
        super(context);
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.fading_snackbar_layout, this, true);

        View textView = view.findViewById(R.id.snackbar_text);
        this.messageText = ((TextView) textView);

        View buttonView = view.findViewById(R.id.snackbar_action);
        this.actionButton = ((Button) buttonView);
    }

    // Fades out only while fully shown
    public final void fadeOut() {
        // DEFAULT_STATE is 0, the value of View.VISIBLE.
        if (this.getVisibility() != DEFAULT_STATE) {
            return;
        }
        // A second call during the 200 ms fade sees alpha below 1 and returns, so the running fade
        // is not restarted.
        if (this.getAlpha() != 1.0F) {
            return;
        }
        animate().alpha(0.0F).withEndAction(new a1_2(this)).setDuration(200L);
    }
}
