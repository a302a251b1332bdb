package swipe;

import android.view.View;

import bindings.ItemBinding;
import items.ModelViewHolder;

/** A holder that knows which of its views a swipe moves. */
public class SwipeViewHolder<T extends SwipeTargets> extends ModelViewHolder {
    public final T targets;

    public SwipeViewHolder(ItemBinding binding, T targets) {
        super(binding);
        this.targets = targets;
    }

    public View getContentView() {
        return targets.getContentView((ItemBinding) getBinding());
    }

    public View getLeftTarget() {
        return targets.getLeftTarget((ItemBinding) getBinding());
    }
}
