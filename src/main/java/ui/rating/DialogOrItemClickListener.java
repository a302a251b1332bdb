package ui.rating;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.prilatec.scp.R;

import s6.b_2;
import s6.k_2;

import z6.a_2;
import z6.c_2;

/**
 * One class covers two kinds of click. type selects how first and second are cast.
 */
public final class DialogOrItemClickListener implements View.OnClickListener {
    // 0: dialog button click, 1: item view click
    public final int type;
    public final Object first;
    public final Object second;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                RateDialog rateDialog = (RateDialog) this.first;
                Dialog dialog = (Dialog) this.second;
                c5.e_2.g(rateDialog, "this$0");
                c5.e_2.g(dialog, "$dialog");
                // Ratings of 3 or below take onRateCallback, and 4 or 5 take onDismissCallback.
                // The dialog is dismissed either way.
                if (rateDialog.ratingCount <= 3) {
                    rateDialog.onRateCallback.c();
                } else {
                    rateDialog.onDismissCallback.c();
                }
                dialog.dismiss();
                return;
            default:
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.first;
                c_2 viewBinder = (c_2) this.second;
                c5.e_2.g(viewHolder, "$viewHolder");
                c5.e_2.g(viewBinder, "$this_attachToView");
                // A missing adapter tag, a position of -1 or a missing item tag ends the click
                // without dispatching it.
                Object tag = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter);
                b_2 adapter = !(tag instanceof b_2) ? null : (b_2) tag;
                if (adapter == null) {
                    return;
                }
                int adapterPosition = viewHolder.h();
                if (adapterPosition == -1) {
                    return;
                }
                Object tag2 = viewHolder.itemView.getTag(R.id.fastadapter_item);
                k_2 adapterItem = !(tag2 instanceof k_2) ? null : (k_2) tag2;
                if (adapterItem == null) {
                    return;
                }
                // viewBinder must also be an a_2, otherwise this cast throws ClassCastException.
                a_2 clickEventHook = (a_2) viewBinder;
                c5.e_2.d(view, "v");
                clickEventHook.c(view, adapterPosition, adapter, adapterItem);
                return;
        }
    }

    /**
     * type 1 means first holds the view holder and second holds the binder.
     */
    public DialogOrItemClickListener(RecyclerView.ViewHolder viewHolder, c_2 viewBinder) {
        this.type = 1;
        this.first = viewHolder;
        this.second = viewBinder;
    }

    /**
     * type 0 means first holds the rating dialog and second holds the dialog to dismiss.
     */
    public DialogOrItemClickListener(RateDialog rateDialog, Dialog dialog) {
        this.type = 0;
        this.first = rateDialog;
        this.second = dialog;
    }
}
