/*
 * A touch hook for collection rows that listens only on each row's drag handle. When a finger goes
 * down on the handle, the stored callback receives the row's adapter position and the event is
 * consumed.
 */
package app.later.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CollectionItemBaseBinding;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.binding.BindingViewHolder;
import com.mikepenz.fastadapter.listeners.TouchEventHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TouchDownListener extends TouchEventHook<CollectionListItemModel> {

    public final Function1<Integer, Unit> onClick;

    public TouchDownListener(Function1<? super Integer, Unit> onClick) {
        // This unchecked cast narrows the callback's declared parameter type; the callback is only
        // ever invoked with Integer positions.
        this.onClick = (Function1<Integer, Unit>) onClick;
    }

    @Override
    @Nullable
    public View onBind(@NotNull RecyclerView.ViewHolder item) {
        // If the holder is not a BindingViewHolder, or its binding is not a
        // CollectionItemBaseBinding, the method returns null and no view of that row gets the
        // listener.
        BindingViewHolder<?> holder = (item instanceof BindingViewHolder ? (BindingViewHolder<?>) item : null);
        if (holder != null) {
            ViewBinding binding = holder.getBinding();
            if (binding != null) {
                CollectionItemBaseBinding collectionBinding = (CollectionItemBaseBinding) (binding instanceof CollectionItemBaseBinding ? binding : null);
                if (collectionBinding != null) {
                    return collectionBinding.dragHandle;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onTouch(@NotNull View v, @NotNull MotionEvent event, int position, @NotNull FastAdapter<CollectionListItemModel> adapter, @NotNull CollectionListItemModel item) {
        // Only ACTION_DOWN is consumed. Move, up and cancel return false and are left to the
        // view's other handlers.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            onClick.invoke(position);
            return true;
        } else {
            return false;
        }
    }
}
