/*
 * Stores window insets on the InsetAwareView it is attached to, lets that view draw only when
 * there is a top inset or a background, then consumes the system window insets.
 */
package view.insets;

import android.view.View;
import android.view.WindowInsets;

public class ApplyInsetsListener implements View.OnApplyWindowInsetsListener {

    public ApplyInsetsListener(InsetAwareView view) {}

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        InsetAwareView wrapper = (InsetAwareView) view;
        boolean hasTopInset = windowInsets.getSystemWindowInsetTop() > 0;
        wrapper.lastInsets = windowInsets;
        wrapper.hasTopInset = hasTopInset;
        // Passing true lets the view skip drawing when it has neither a top inset nor a background
        // to paint.
        wrapper.setWillNotDraw(!hasTopInset && wrapper.getBackground() == null);
        wrapper.requestLayout();
        return windowInsets.consumeSystemWindowInsets();
    }
}
