package app.prilatec.temp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Swipe refresh layout that can consult a chosen child view in place of its default check.
 */
public final class ScrollChildSwipeRefreshLayout extends SwipeRefreshLayout {
    public View scrollUpChild;

    public ScrollChildSwipeRefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Asks the scroll-up child, when one is set, whether it can still scroll up.
    @Override
    public boolean canChildScrollUp() {
        View view = this.scrollUpChild;
        Boolean canScrollUp;
        if (view == null) {
            canScrollUp = null;
        } else {
            // A negative direction asks about scrolling toward the top.
            canScrollUp = view.canScrollVertically(-1);
        }
        // With no child set, super.canChildScrollUp() decides.
        return canScrollUp == null ? super.canChildScrollUp() : canScrollUp.booleanValue();
    }

    public final View getScrollUpChild() {
        return this.scrollUpChild;
    }

    /**
     * Passing null restores the behaviour of super.canChildScrollUp().
     */
    public final void setScrollUpChild(View view) {
        this.scrollUpChild = view;
    }
}
