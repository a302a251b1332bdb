/*
 * Binds a search result row to a FeedModel and a click listener: setVariable stores either value
 * under its own dirty bit, and executeBindings pushes the listener onto the root layout and the
 * feed's title into the title text, each only when its bit or a full rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.prilatec.scp.R;
import app.prilatec.temp.model.user.FeedModel;

public class SearchItemBinding extends SearchItemBaseBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Only the icon is found by id; the root in slot 0 and the title in slot 1 come from binding
    // tags.
    VIEW_IDS.put(R.id.iv_search_icon, 2);
  }

  public long dirtyFlags = -1L;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public SearchItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
  }

  private SearchItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Bits: 0x1 click listener, 0x2 feed, 0x4 full rebind.
        dirtyFlags = 0x4L;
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
    java.lang.String feedTitle = null;
    android.view.View.OnClickListener clickListener = mClickListener;
    FeedModel feed = mFeed;

    if ((dirtyFlags & 0x6L) != 0) {



        // With no feed, the title is set to null.
        if (feed != null) {
          // read feed.title
          feedTitle = feed.getTitle();
        }
    }
    // Example: after setVariable(6, feed) alone the flags are 0x2; 0x2 & 0x5 is 0, so the listener
    // is not reassigned, while 0x2 & 0x6 is nonzero, so the title is rewritten.
    if ((dirtyFlags & 0x5L) != 0) {

      this.rootLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, feedTitle);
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
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
        // Id 1 is the click listener and id 6 the feed; any other id returns false, so the caller
        // learns the variable was not taken.
        case 1 :
          this.mClickListener = (android.view.View.OnClickListener) variable;
          synchronized(this) {
            dirtyFlags |= 0x1L;
          }
          notifyPropertyChanged(1);
          super.requestRebind();
          return true;
        case 6 :
          this.mFeed = (FeedModel) variable;
          synchronized(this) {
            dirtyFlags |= 0x2L;
          }
          notifyPropertyChanged(6);
          super.requestRebind();
          return true;
        default: {
          return false;
        }
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
