/*
 * Item animator that lets RecyclerView reuse the existing view holder when an item changes, rather
 * than making a second holder to cross-fade.
 */
package app.prilatec.temp.ui.channels;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelItemAnimator extends DefaultItemAnimator {
    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Returning true for every holder makes DefaultItemAnimator animate changes in place.
        return true;
    }
}
