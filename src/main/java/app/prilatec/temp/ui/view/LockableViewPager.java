/*
 * ViewPager whose user swiping can be switched off, and it starts locked. While locked, both touch
 * handlers return false so it takes no gestures, and it reports that it cannot scroll
 * horizontally; setSwipeLocked toggles this at any time.
 */
package app.prilatec.temp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LockableViewPager extends ViewPager {
    /**
     * True by default, so swiping stays off until setSwipeLocked(false) is called.
     */
    public boolean swipeLocked = true;

    public LockableViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (swipeLocked) {
            return false;
        }
        return super.canScrollHorizontally(direction);
    }

    public boolean getSwipeLocked() {
        return swipeLocked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Declining to intercept leaves the touches with the child views.
        if (swipeLocked) {
            return false;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (swipeLocked) {
            return false;
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setSwipeLocked(boolean swipeLocked) {
        this.swipeLocked = swipeLocked;
    }
}
