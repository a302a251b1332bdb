/*
 * Binds the web detail layout, which has no variables or observed fields. VIEWS_WITH_IDS places
 * ten views by id at indices 1 to 10 of an eleven-slot array, with the root ConstraintLayout at 0.
 * The constructor passes them to WebDetailBinding in that class's parameter order. The dirty flag
 * only records whether a binding pass is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.prilatec.scp.R;

import com.google.android.material.appbar.AppBarLayout;

public class WebDetailBindingImpl extends WebDetailBinding   {

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Each index names the array slot the constructor reads and must stay below the 11 given
        // to mapBindings.
        VIEWS_WITH_IDS.put(R.id.nsv_web_wrapper, 1);
        VIEWS_WITH_IDS.put(R.id.cl_detail_container, 2);
        VIEWS_WITH_IDS.put(R.id.webView, 3);
        VIEWS_WITH_IDS.put(R.id.gp_share_content, 4);
        VIEWS_WITH_IDS.put(R.id.tv_share_notice, 5);
        VIEWS_WITH_IDS.put(R.id.iv_download_qrcode, 6);
        VIEWS_WITH_IDS.put(R.id.s_blank_bottom, 7);
        VIEWS_WITH_IDS.put(R.id.pbLoading, 8);
        VIEWS_WITH_IDS.put(R.id.ablToolbarWrapper, 9);
        VIEWS_WITH_IDS.put(R.id.detail_toolbar, 10);
    }

    public long mDirtyFlags = -1L;

    public WebDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEWS_WITH_IDS));
    }

    private WebDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order example: bindings[9], the app bar, is the first view argument, and bindings[0],
        // the root, is passed as rlDetail and so becomes detailLayout.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[9]
            , (ConstraintLayout) bindings[2]
            , (Toolbar) bindings[10]
            , (Group) bindings[4]
            , (ImageView) bindings[6]
            , (NestedScrollView) bindings[1]
            , (ProgressBar) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (Space) bindings[7]
            , (TextView) bindings[5]
            , (WebView) bindings[3]
            );
        // detailLayout is the root view here, so this clears the root's default tag before the
        // binding is stored under the dataBinding key.
        detailLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // The single pending bit; hasPendingBindings reports true until executeBindings clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flag.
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
        // Restores flag 1 and calls requestRebind(), mirroring the constructor.
        synchronized(this) {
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
        // Every variable id is reported as set without being stored.
        boolean variableSet = true;
        return variableSet;
    }
}
