/*
 * Binds a question-and-answer editing row: mapBindings fills a three-slot array from the root and
 * two id-mapped views, and the private constructor hands them to EditTextBinding. Nothing is
 * bound, so executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.prilatec.scp.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public class QuestionEditBinding extends EditTextBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.question, 1);
    VIEW_IDS.put(R.id.answer, 2);
  }

  public long dirtyFlags = -1L;

  public QuestionEditBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
  }

  private QuestionEditBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The answer view in slot 2 becomes editText and the question view in slot 1 becomes
    // labelText, matching the parameter order of EditTextBinding.
    super(bindingComponent, root, 0
        , (TextInputEditText) bindings[2]
        , (MaterialTextView) bindings[1]
        );
    ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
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
