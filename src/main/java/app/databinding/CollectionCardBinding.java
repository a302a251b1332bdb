/*
 * Binds a CollectionListItem to a card: the item's title goes to the title TextView, its image
 * address goes to the header image through ImageAdapters.loadImage, and its click listener goes to
 * the root ConstraintLayout. setVariable stores the item and sets bit 0x1, while the constructor
 * and invalidateAll set bit 0x2. executeBindings copies the flags and clears them in one locked
 * step, then updates the views when either bit was set. Every read and write of dirtyFlags happens
 * inside synchronized (this), so a flag set after the copy stays for the next pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.prilatec.scp.R;

public class CollectionCardBinding extends RefreshListBinding {


    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Declared as Object but cast to CollectionListItem in both setVariable and executeBindings,
     * so storing any other type throws ClassCastException at the cast.
     */
    public Object mItem;

    public CollectionCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: the root layout at 0, the header image at 1 and the title
        // at 2. No id map is passed, so every slot comes from the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CollectionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once mapBindings has located these views, clearing their tags frees the plain tag slot.
        this.mboundView0.setTag(null);
        ((androidx.appcompat.widget.AppCompatImageView) this.headerView).setTag(null);
        ((android.widget.TextView) this.titleView).setTag(null);

        // Lets DataBindingUtil.getBinding(root) return this binding later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Field initializers run after super(...) returns and before this body. This line
            // therefore replaces the all-ones initial value with 0x2, so the first pass binds in
            // full even before any item is set.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.prilatec.temp.model.user.CollectionListItem item = (app.prilatec.temp.model.user.CollectionListItem) mItem;
        java.lang.String titleItem = null;
        java.lang.String itemImg = null;
        android.view.View.OnClickListener itemOnClickListener = null;

        // Example: after construction followed by setVariable the copy is 0x3, and after
        // setVariable alone it is 0x1. Either way the 0x3 mask gives a non-zero result and the
        // views are updated.
        long dirtyFlagsOrInvalidatedOrExpressions = dirtyFlags & 0x3L;
        if (dirtyFlagsOrInvalidatedOrExpressions != 0) {


            // With a null item all three locals stay null, so the views get a null image address,
            // a null click listener and null text.
            if (item != null) {
                // read item.title
                titleItem = item.getTitle();
                // read item.onClickListener
                itemOnClickListener = item.getOnClickListener();
                // read item.img
                itemImg = item.getImg();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            imageload.ImageAdapters.loadImage((androidx.appcompat.widget.AppCompatImageView) this.headerView, itemImg);

            this.mboundView0.setOnClickListener(itemOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView) this.titleView, titleItem);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
            // 7 is the variable id of the bound CollectionListItem
            if (7 == variableId) {
                this.mItem = (app.prilatec.temp.model.user.CollectionListItem) variableValue;
                synchronized(this) {
                    // Bit 0x1 on its own already passes the 0x3 mask in executeBindings.
                    this.dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(7);
                requestRebind();
            }
            else {
                // False tells the caller this binding has no variable with that id.
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so a pending 0x1 is dropped. That loses nothing:
            // 0x2 alone passes the mask, and the next pass reads the current mItem.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to super, so no observable field is ever registered and
        // there is no change to react to.
        return false;
    }

    // dirty flag: 0x1 = item changed, 0x2 = full rebind
    public long dirtyFlags = 0xffffffffffffffffL;
}
