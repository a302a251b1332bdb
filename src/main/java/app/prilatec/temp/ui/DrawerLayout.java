/*
 * Drawer layout whose opening by an edge swipe can be switched off with a flag. While the flag is
 * set, touches are intercepted only over an open start drawer, and then go through the superclass
 * logic as usual.
 */
package app.prilatec.temp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

public final class DrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {
    /**
     * False by default; while it stays false, interception is left entirely to the superclass.
     */
    public boolean disableSwipeOpen;

    public DrawerLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        boolean intercepted = false;
        // With swipe-open disabled, touches are only intercepted while the start drawer is open.
        if (this.disableSwipeOpen) {
            if (!isDrawerOpen(Gravity.START)) {
                // Returning false leaves the event to the child views, so no drag can begin from
                // the edge.
                return false;
            }
        }
        intercepted = super.onInterceptTouchEvent(motionEvent);
        return intercepted;
    }

    public final void setDisableSwipeOpen(boolean disableSwipeOpen) {
        this.disableSwipeOpen = disableSwipeOpen;
    }
}
