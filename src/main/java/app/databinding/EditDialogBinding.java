/*
 * Binds a dialog layout holding an edit field and two buttons: the public constructor has
 * mapBindings collect the root and three id-mapped views into a four-slot array, and the private
 * constructor casts those slots into the LoginBinding constructor. No variables or observed fields
 * exist, so a bind pass only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import app.prilatec.scp.R;

import com.google.android.material.textfield.TextInputEditText;

public class EditDialogBinding extends LoginBinding {

  /**
   * Maps layout ids to array slots; slot 0 holds the root, so ids start at 1, and the size 4
   * passed to mapBindings is one past the highest slot.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.edit, 1);
    VIEW_IDS.put(R.id.ok, 2);
    VIEW_IDS.put(R.id.show_rating_dialog, 3);
  }

  public long dirtyFlags = -1L;

  public EditDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
  }

  private EditDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextInputEditText) bindings[1]
        , (LinearLayoutCompat) bindings[0]
        , (Button) bindings[2]
        , (Button) bindings[3]
        );
    this.container.setTag(null);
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
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
