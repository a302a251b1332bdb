/*
 * Routes a click to one of two handlers chosen by type, with the two objects each handler needs
 * stored untyped in first and second. With type 0, set by the RateDialog constructor, a rating of
 * three or less calls the dialog's rate callback and a higher one calls its dismiss callback, and
 * the Dialog is then dismissed. With type 1, set by the view holder constructor, the click is
 * forwarded to a ClickEventHook, together with the adapter, position and item read from the view
 * holder's tags.
 */
package ui.rating;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.prilatec.scp.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.listeners.EventHook;

import kotlin.jvm.internal.Intrinsics;

public final class DialogOrItemClickListener implements View.OnClickListener {
    // 0: dialog button click, 1: item view click
    public final int type;
    /**
     * Holds the RateDialog for type 0 and the RecyclerView.ViewHolder for type 1, so the casts in
     * onClick rely on type matching the constructor used.
     */
    public final Object first;
    /**
     * Holds the Dialog for type 0 and the EventHook for type 1.
     */
    public final Object second;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                RateDialog rateDialog = (RateDialog) this.first;
                Dialog dialog = (Dialog) this.second;
                Intrinsics.checkNotNullParameter(rateDialog, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // For example, ratingCount 3 takes the rate callback and 4 or 5 takes the dismiss
                // callback; in both cases the dialog closes after the callback returns.
                if (rateDialog.ratingCount <= 3) {
                    rateDialog.onRateCallback.invoke();
                } else {
                    rateDialog.onDismissCallback.invoke();
                }
                dialog.dismiss();
                return;
            // Any type other than 0 takes the item path.
            default:
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.first;
                EventHook viewBinder = (EventHook) this.second;
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                Intrinsics.checkNotNullParameter(viewBinder, "$this_attachToView");
                // A missing adapter tag, no adapter position or a missing item tag ends the click
                // without dispatching it.
                Object adapterTag = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter);
                FastAdapter adapter = !(adapterTag instanceof FastAdapter) ? null : (FastAdapter) adapterTag;
                if (adapter == null) {
                    return;
                }
                // The position is read at click time, so it reflects the holder's current place;
                // NO_POSITION means the holder is no longer bound to an adapter position.
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                Object itemTag = viewHolder.itemView.getTag(R.id.fastadapter_item);
                IItem adapterItem = !(itemTag instanceof IItem) ? null : (IItem) itemTag;
                if (adapterItem == null) {
                    return;
                }
                // viewBinder must also be a ClickEventHook, otherwise this cast throws ClassCastException.
                ClickEventHook clickEventHook = (ClickEventHook) viewBinder;
                Intrinsics.checkNotNullExpressionValue(view, "v");
                clickEventHook.onClick(view, adapterPosition, adapter, adapterItem);
                return;
        }
    }

    public DialogOrItemClickListener(RecyclerView.ViewHolder viewHolder, EventHook viewBinder) {
        this.type = 1;
        this.first = viewHolder;
        this.second = viewBinder;
    }

    public DialogOrItemClickListener(RateDialog rateDialog, Dialog dialog) {
        this.type = 0;
        this.first = rateDialog;
        this.second = dialog;
    }
}
