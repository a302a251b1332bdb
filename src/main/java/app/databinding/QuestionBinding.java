/*
 * Binding with no variables for a ScrollView screen holding a header, a question list container, a
 * send button and a footer, all found by id. The four views are passed to ButtonBarBinding. This
 * class only tracks one dirty bit: the constructor and invalidateAll set it, and executeBindings
 * clears it without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.prilatec.scp.R;

public class QuestionBinding extends ButtonBarBinding {


    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root ScrollView; slots 1 to 4 come from these ids.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.question_list, 2);
        sViewsWithIds.put(R.id.send, 3);
        sViewsWithIds.put(R.id.footer, 4);
    }

    public QuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private QuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order: footer (4), header (1), list (2), then
        // send button (3).
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                );
        ((android.widget.ScrollView) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the all-ones field initializer; the first pass then only clears this bit.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                this.dirtyFlags = 0;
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
            // Accepts every id and stores nothing.
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit again; the next executeBindings clears it.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
