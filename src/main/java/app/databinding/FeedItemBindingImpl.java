/*
 * Fills a feed row from a FeedModel and a click listener. setVariable stores each one under its
 * own dirty bit, and executeBindings uses masks to redo only the affected views. Mask 0x6 (feed or
 * all) refreshes the rank, title and created-time texts, and mask 0x5 (click handler or all)
 * resets the container's listener. The constructor calls invalidateAll, so the first pass does
 * both.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.prilatec.scp.R;
import app.prilatec.temp.model.user.FeedModel;

public class FeedItemBindingImpl extends FeedItemBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon is in this id table, at index 4; mapBindings fills indices 0 to 3 of the
        // five-slot array for the container and the three text views.
        sViewsWithIds.put(R.id.iv_feed_icon, 4);
    }
    public FeedItemBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FeedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.createdTime.setTag(null);
        this.rank.setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): feed
        flag 2 (0x4L): all
    flag mapping end*/
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside both masks, so a full rebind refreshes the texts and the listener
            // together.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the click handler (bit 0x1) and id 7 is the feed (bit 0x2); any other
        // id returns false.
        if (1 == variableId) {
            this.clickHandler = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else if (7 == variableId) {
            this.feed = (FeedModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setVariable racing with this pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String feedRank = null;
        java.lang.String feedTitle = null;
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        FeedModel feed = this.feed;
        java.lang.String feedCreatedTime = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null feed leaves all three strings null, and the text views are then given
                // null text.
                if (feed != null) {
                    // read feed.rank
                    feedRank = feed.getRank();
                    // read feed.title
                    feedTitle = feed.getTitle();
                    // read feed.createdTime
                    feedCreatedTime = feed.getCreatedTime();
                }
        }
        // Example: setVariable(7, feed) sets 0x2. Since 0x2 & 0x5 is 0 the listener is left alone,
        // while 0x2 & 0x6 is nonzero, so the texts update.
        if ((dirtyFlags & 0x5L) != 0) {

            this.container.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdTime, feedCreatedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rank, feedRank);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, feedTitle);
        }
    }
}
