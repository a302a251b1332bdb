/*
 * Abstract base binding for a home-page layout whose constructor receives its buttons, containers,
 * list, notice card and headers, and keeps the NestedScrollView as a public field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollableBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    public ScrollableBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnMoreRecent
        , android.widget.Button btnMoreRecentTranslate
        , android.widget.Button btnTopPageEntry
        , androidx.constraintlayout.widget.ConstraintLayout clHomePageContainer
        , androidx.constraintlayout.widget.ConstraintLayout clRecentList
        , androidx.constraintlayout.widget.ConstraintLayout clRecentTranslateList
        , androidx.recyclerview.widget.RecyclerView collectionsList
        , com.google.android.material.textview.MaterialTextView collectionsTitle
        , androidx.cardview.widget.CardView cvNotice
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.LinearLayout llLatestCreate
        , android.widget.LinearLayout llLatestTranslate
        , android.widget.TextView tvNotice
        , android.widget.TextView tvRecentHeader
        , android.widget.TextView tvRecentTranslateHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
    }
}
