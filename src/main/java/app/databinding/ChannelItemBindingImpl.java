/*
 * Binds a ChannelItem to its row views and sends favourite-toggle clicks to a coroutine. Setters
 * record a dirty bit and request a rebind. executeBindings later takes and clears the bits under
 * the lock, reads the item once, and writes checkbox, logo and name only when the item bit or the
 * full-refresh bit is set. The click listener is attached once, during the first full pass.
 * onCallbackClick reads item and viewModel when the click happens, so a viewModel change needs no
 * rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;

import imageload.ImageAdapters;
import app.prilatec.scp.R;
import app.prilatec.temp.model.ChannelItem;
import app.prilatec.temp.ui.channels.ChannelsViewModel;
import callback.OnClickListener;
import jobs.UpdateFavoriteJob;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public class ChannelItemBindingImpl extends ChannelItemBinding implements OnClickListener.Listener {

    /**
     * Logo image view at binding index 1; executeBindings loads the item's logo into it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;
    /**
     * A single listener instance, attached once, routes clicks to onCallbackClick with id 1.
     */
    @NonNull
    public final android.view.View.OnClickListener mCallback;
    public ChannelItemBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings collects 4 views into an array: index 0 is the root LinearLayout, 1 the
        // logo, 2 the name and 3 the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ChannelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate each view, now that the views are held
        // in fields.
        this.favoriteButton.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        // Storing the binding on the root lets the data-binding library find it again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        mCallback = new OnClickListener(this, 1);
        synchronized(this) {
            // 0x4 is the full-refresh bit, so the first pass binds everything and attaches the
            // click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all
    flag mapping end*/
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        ChannelItem item = this.item;
        java.lang.String itemLogo = null;
        boolean itemFavorite = false;

        // 0x5 is item (0x1) or full refresh (0x4). A call to setViewModel alone sets 0x2, and 0x2
        // & 0x5 is 0, so the views are left untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the defaults stay: a null name, a null logo and an unchecked
                // box.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.logo
                    itemLogo = item.getLogo();
                    // read item.favorite
                    itemFavorite = item.isFavorite();
                }
        }
        // Only the full-refresh pass attaches the listener; later item changes reuse the same
        // mCallback.
        if ((dirtyFlags & 0x4L) != 0) {

            this.favoriteButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.widget.CompoundButton favoriteButton = this.favoriteButton;
            // Writes the checked state only when it differs from the item's favourite flag.
            if (favoriteButton.isChecked() != itemFavorite) {
                favoriteButton.setChecked(itemFavorite);
            }
            // Passes the logo value, which may be null, to ImageAdapters.loadImage for the image
            // view.
            ImageAdapters.loadImage(this.mboundView1, itemLogo);
            TextViewBindingAdapter.setText(this.name, itemName);
        }
    }
    /**
     * Called for clicks on favoriteButton with id 1. The id is not checked because this class
     * creates only that one callback. Item and viewModel are read as they are when the click
     * arrives.
     */
    @Override
    public final void onCallbackClick(int callbackArg_0, android.view.View callbackArg_1) {
        // item
        ChannelItem item = this.item;
        // viewModel
        app.prilatec.temp.ui.channels.ChannelsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no viewModel the click only toggles the box, and nothing is launched.
        if (viewModelJavaLangObjectNull) {
            android.widget.CompoundButton button = (android.widget.CompoundButton) callbackArg_1;
            if (button != null) {
                // CompoundButton toggles before it runs its click listener, so this is the new
                // state.
                boolean checked = button.isChecked();
                // Launches UpdateFavoriteJob in the viewModel's scope with the new state, the
                // viewModel and the item, which may be null. The job runs after this method
                // returns and is cancelled along with that scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateFavoriteJob(checked, viewModel, item, null));
            }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 and 7 are the variable ids for item and viewModel. Any other id returns false, so the
        // caller knows the value was not taken here.
        if (6 == variableId) {
            setItem((ChannelItem) variable);
        }
        else if (7 == variableId) {
            setViewModel((app.prilatec.temp.ui.channels.ChannelsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ChannelItem Item) {
        this.item = Item;
        synchronized(this) {
            // Sets only the item bit; the OR keeps bits from other pending changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.prilatec.temp.ui.channels.ChannelsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests this bit, but it still makes hasPendingBindings report
            // true until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
}
