package drawerlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The drawer layout with its drawer lookup by gravity open to subclasses and callers.
 */
public class BaseDrawerLayout extends DrawerLayout {

    public BaseDrawerLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // The child whose absolute layout gravity matches the given gravity, or null.
    public View findDrawerWithGravity(int gravity) {
        int absoluteGravity = GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this)) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = GravityCompat.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, ViewCompat.getLayoutDirection(this));
            if ((childGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == absoluteGravity) {
                return child;
            }
        }
        return null;
    }

    public static String gravityToString(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }
}
