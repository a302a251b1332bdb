/*
 * Fills a question row from a QuestionItem: setItem stores the item and marks it dirty, and
 * executeBindings reads its iconName and title and pushes them into the icon and text views
 * through binding adapters.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.prilatec.scp.R;
import app.prilatec.temp.ui.view.FontImageView;

import com.google.android.material.textview.MaterialTextView;

import adapters.FontBindingAdapter;
import home.QuestionItem;

public class QuestionItemRowBinding extends QuestionItemBinding {

  public long dirtyFlags = -1L;

  public QuestionItemRowBinding(DataBindingComponent bindingComponent, View root) {
    // No id map: the three views are located by their binding tags, with the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private QuestionItemRowBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (FontImageView) bindings[2]
        , (MaterialTextView) bindings[1]
        );
    // The binding tags are cleared once the views have been captured.
    this.container.setTag(null);
    this.iconView.setTag(null);
    this.textView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // 0x1 means a new item and 0x2 a full rebind; either bit selects the same work in
        // executeBindings.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String itemIconName = null;
    java.lang.String itemTitle = null;
    QuestionItem item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves both values null, and they are still passed on, so the views are
        // updated with null rather than skipped.
        if (item != null) {
          // read item.iconName
          itemIconName = item.iconName;
          // read item.title
          itemTitle = item.title;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      FontBindingAdapter.setIconName(this.iconView, itemIconName);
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
        case 7 :
          // Id 7 is the item variable; a value of another type fails this cast with
          // ClassCastException.
          setItem((QuestionItem) variable);
          return true;
        default: {
          return false;
        }
    }
  }

  @Override
  public void setItem(QuestionItem Item) {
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
