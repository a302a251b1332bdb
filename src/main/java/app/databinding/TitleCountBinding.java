/*
 * Binds a title and a count text inside a ConstraintLayout root: mapBindings fills three slots by
 * id, and the private constructor passes them to TwoTextBinding. Nothing is bound, so
 * executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.prilatec.scp.R;

import com.google.android.material.textview.MaterialTextView;

public class TitleCountBinding extends TwoTextBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.title, 1);
    VIEW_IDS.put(R.id.count, 2);
  }

  public long dirtyFlags = -1L;

  public TitleCountBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
  }

  private TitleCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count view from slot 2 becomes firstText and the title from slot 1 becomes secondText,
    // so firstText is the count and secondText is the title.
    super(bindingComponent, root, 0, (MaterialTextView) bindings[2]
      , (MaterialTextView) bindings[1]);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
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
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every variable id and stores nothing.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
