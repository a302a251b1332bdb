/*
 * Binds the home page layout, whose fifteen views are held for other code to use; the layout has
 * no variables or observed fields. VIEWS_WITH_IDS places fourteen views by id at indices 1 to 14,
 * and the root NestedScrollView takes index 0. The constructor passes them to
 * ScrollableBaseBinding in that class's parameter order, not in index order. A view added to the
 * layout therefore needs a new index here, a larger count in mapBindings and a matching argument
 * position. The dirty flag only records whether a binding pass is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.prilatec.scp.R;

public class HomePageBindingImpl extends ScrollableBaseBinding  {

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Each index is the array slot the constructor reads and must stay below the 15 passed to
        // mapBindings.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.cl_home_page_container, 1);
        VIEWS_WITH_IDS.put(R.id.cv_notice, 2);
        VIEWS_WITH_IDS.put(R.id.tv_notice, 3);
        VIEWS_WITH_IDS.put(R.id.collections_title, 4);
        VIEWS_WITH_IDS.put(R.id.collections_list, 5);
        VIEWS_WITH_IDS.put(R.id.cl_recent_list, 6);
        VIEWS_WITH_IDS.put(R.id.tv_recent_header, 7);
        VIEWS_WITH_IDS.put(R.id.ll_latest_create, 8);
        VIEWS_WITH_IDS.put(R.id.btn_more_recent, 9);
        VIEWS_WITH_IDS.put(R.id.cl_recent_translate_list, 10);
        VIEWS_WITH_IDS.put(R.id.tv_recent_translate_header, 11);
        VIEWS_WITH_IDS.put(R.id.ll_latest_translate, 12);
        VIEWS_WITH_IDS.put(R.id.btn_more_recent_translate, 13);
        VIEWS_WITH_IDS.put(R.id.btn_top_page_entry, 14);
    }

    public long mDirtyFlags = -1L;

    public HomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, VIEWS_WITH_IDS));
    }

    private HomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order example: bindings[9] (btn_more_recent) is the first view argument, and
        // bindings[0], the root scroll view, is the tenth.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the root's default tag; the binding itself is stored under the dataBinding key on
        // the next line.
        this.scrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the one dirty flag before requestRebind() is called.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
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
            // Sets the single pending bit again, and requestRebind schedules the pass that clears
            // it.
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
        // Every variable id is reported as set, with nothing stored.
        boolean variableSet = true;
        return variableSet;
    }

}
