/*
 * Abstract base for collection-item bindings: it holds the bound CollectionListItem plus the drag
 * handle and title views, which subclasses pass in after locating them in their layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CollectionItemBaseBinding extends ViewDataBinding {
    @Nullable
    public app.prilatec.temp.model.user.CollectionListItem mItem;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView dragHandle;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView title;
    public CollectionItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView dragHandle
        , androidx.appcompat.widget.AppCompatImageView ivEntryLogo
        , com.google.android.material.textview.MaterialTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dragHandle = dragHandle;
        this.title = title;
    }
    /**
     * Implementations store the item and schedule a rebind of the views.
     */
    public abstract void setItem(@Nullable app.prilatec.temp.model.user.CollectionListItem Item);
}
