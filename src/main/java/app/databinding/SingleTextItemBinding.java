/*
 * Shows a LaterTitleItem's title in a row whose root is itself the text view: setItem stores the
 * item and sets dirty bit 0x1, and executeBindings writes the title, or null when no item is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.prilatec.scp.R;

import com.google.android.material.textview.MaterialTextView;

public class SingleTextItemBinding extends SingleTextBinding {

  public long dirtyFlags = -1L;

  public SingleTextItemBinding(DataBindingComponent bindingComponent, View root) {
    // One slot and no id map: the root MaterialTextView is slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private SingleTextItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialTextView) bindings[0]
        );
    this.textView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // 0x2 marks a full rebind; either bit makes executeBindings rewrite the text.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setItem arriving mid-pass sets a fresh
    // bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String itemTitle = null;
    app.later.ui.LaterTitleItem item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {



        if (item != null) {
          // read item.title
          itemTitle = item.title;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemTitle);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
        // Id 7 is the item variable; any other id returns false.
        case 7 :
          setItem((app.later.ui.LaterTitleItem) variable);
          return true;
        default: {
          return false;
        }
    }
  }

  @Override
  public void setItem(app.later.ui.LaterTitleItem Item) {
    this.mItem = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
