package swipe;

import android.view.View;

import bindings.ItemBinding;

/** The views of an item's binding that a swipe moves: the row's content and what lies under it. */
public interface SwipeTargets {
    View getLeftTarget(ItemBinding binding);

    View getContentView(ItemBinding binding);
}
