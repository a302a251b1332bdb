/*
 * A FastAdapter row for one CollectionListItem. It inflates the horizontal collection layout
 * through data binding, binds the item and a lifecycle owner into that layout, spans the full
 * width and can be dragged. Its view type is the layout resource id, and its identifier starts
 * from that id plus the title's hash.
 */
package app.later.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.CollectionItemBaseBinding;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import com.mikepenz.fastadapter.drag.IDraggable;
import app.ui.span.FullSpanItem;
import app.prilatec.scp.R;
import app.prilatec.temp.model.user.CollectionListItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CollectionListItemModel extends AbstractBindingItem<ViewBinding> implements FullSpanItem, IDraggable {
    public final @NotNull LifecycleOwner lifeOwner;
    public final @NotNull CollectionListItem item;
    public final int layoutId = R.layout.layout_collection_list_item_hori;

    @Override
    @SuppressLint("ResourceType")
    public int getType() {
        // This is the same value as layoutId, so every row of this class shares one view type and
        // its recycled holders.
        return R.layout.layout_collection_list_item_hori;
    }

    public long itemId;

    public CollectionListItemModel(@NotNull LifecycleOwner lifeOwner, @NotNull CollectionListItem item) {
        Intrinsics.checkNotNullParameter(lifeOwner, "lifeOwner");
        this.lifeOwner = lifeOwner;
        this.item = item;
        // The layout id is cast to long before the title hash is added, so the sum cannot overflow
        // int. For example, id 1000 and hash 5 give 1005. Rows with equal titles get the same
        // identifier unless setIdentifier replaces it.
        this.itemId = (long) layoutId + item.getTitle().hashCode();
    }

    @Override
    public void setIdentifier(long value) {
        itemId = value;
    }

    @Override
    public long getIdentifier() {
        return itemId;
    }

    @Override
    public void bindView(@NotNull ViewBinding binding, @NotNull List<?> payloads) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // This cast relies on the binding having come from createBinding; any other binding type
        // throws ClassCastException.
        CollectionItemBaseBinding collectionBinding = (CollectionItemBaseBinding) binding;
        Intrinsics.checkNotNullParameter(collectionBinding, "binding");
        collectionBinding.setItem(item);
        // The lifecycle owner lets LiveData in the layout's expressions update the row.
        // executePendingBindings then applies the new item now, not on the next frame.
        collectionBinding.setLifecycleOwner(lifeOwner);
        collectionBinding.executePendingBindings();
    }

    @Override
    public @NotNull ViewBinding createBinding(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        // attachToParent is false because the RecyclerView adds the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, layout, parent, false)");
        return (CollectionItemBaseBinding) binding;
    }

    @Override
    public boolean isFullSpan() {
        return true;
    }

    /**
     * Rows of the collections list can be dragged to reorder them.
     */
    @Override
    public boolean isDraggable() {
        return true;
    }
}
