/*
 * Binds the document-list toolbar layout, which has no variables and no observed fields. Views are
 * found by id into a four-slot array: the root ConstraintLayout at 0, the FrameLayout at 1, the
 * AppBarLayout at 2 and the Toolbar at 3. They are passed to RefreshListBinding, which stores them
 * as headerView, titleView and contentFrame. The dirty flag only records whether a binding pass is
 * still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.prilatec.scp.R;

import com.google.android.material.appbar.AppBarLayout;

public class DocListToolbarBinding extends RefreshListBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.fl_doc_list, 1);
        VIEWS_WITH_IDS.put(R.id.ablToolbarWrapper, 2);
        VIEWS_WITH_IDS.put(R.id.doc_list_toolbar, 3);
    }

    public long mDirtyFlags = -1L;

    public DocListToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    private DocListToolbarBinding(Object component, View root, Object[] bindings) {
        // Zero local fields, because nothing in this layout is observed.
        super(component, root, 0
            , (AppBarLayout) bindings[2]
            , (Toolbar) bindings[3]
            , (FrameLayout) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Flag 1 keeps hasPendingBindings() true until executeBindings() clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the pending flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the same single bit as the constructor, marking a pass as due again.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
        int localFieldId
        , Object object
        , int fieldId
    ) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and reports it as set without storing it.
        boolean variableSet = true;
        return variableSet;
    }

}
