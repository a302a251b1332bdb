package app.later.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CollectionItemBaseBinding;
import app.ui.adapter.AdapterItem;
import app.ui.adapter.ItemAdapter;
import app.ui.item.ItemBinding;
import app.ui.item.ItemHolder;
import app.ui.touch.TouchListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reports a row as clicked as soon as the finger goes down, not on release.
 */
public final class TouchDownListener extends TouchListener {

    public final Function1<Integer, Unit> onClick;

    public TouchDownListener(Function1<? super Integer, Unit> onClick) {
        // The unchecked cast holds because onClick is only ever invoked with an Integer position.
        this.onClick = (Function1<Integer, Unit>) onClick;
    }

    @Override
    @Nullable
    public View findClickableView(@NotNull RecyclerView.ViewHolder item) {
        View clickable;
        ItemHolder holder = (item instanceof ItemHolder ? (ItemHolder) item : null);
        if (holder != null) {
            ItemBinding binding = holder.binding;
            if (binding != null) {
                CollectionItemBaseBinding collectionBinding = (CollectionItemBaseBinding) (holder.binding instanceof CollectionItemBaseBinding ? binding : null);
                if (collectionBinding != null) {
                    clickable = collectionBinding.image;
                    return clickable;
                }
            }
        }
        clickable = null;
        return clickable;
    }

    @Override
    public boolean onItemTouch(@NotNull View v, @NotNull MotionEvent event, int position, @NotNull ItemAdapter adapter, @NotNull AdapterItem item) {
        CollectionListItemModel it = (CollectionListItemModel) item;
        boolean value;
        // Only ACTION_DOWN fires onClick and returns true. Every other action returns false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            onClick.invoke(position);
            value = true;
        } else {
            value = false;
        }
        return value;
    }
}
