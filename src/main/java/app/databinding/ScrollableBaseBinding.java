package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The constructor takes fifteen views but keeps only scrollView. Subclasses must pass them in this
 * exact order, because arguments of the same type would swap without any compile error.
 */
public abstract class ScrollableBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    public ScrollableBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button addCollectionButton
        , android.widget.Button dateOfOriginButton
        , android.widget.Button setContributorButton
        , androidx.constraintlayout.widget.ConstraintLayout collectionToSetup
        , androidx.constraintlayout.widget.ConstraintLayout dateOfOriginToSetUp
        , androidx.constraintlayout.widget.ConstraintLayout setContributorToSetUp
        , androidx.recyclerview.widget.RecyclerView collections
        , com.google.android.material.textview.MaterialTextView credit
        , androidx.cardview.widget.CardView mainCard
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.LinearLayout tagCard
        , android.widget.LinearLayout utilityBar
        , android.widget.TextView collectionHeader
        , android.widget.TextView dateOfOriginHeader
        , android.widget.TextView setContributorHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
    }
}
