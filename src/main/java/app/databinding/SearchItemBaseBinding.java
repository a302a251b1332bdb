/*
 * Base binding for a search result row; it keeps the title text view plus the click listener and
 * feed variables that a subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.prilatec.temp.model.user.FeedModel;

public abstract class SearchItemBaseBinding extends ViewDataBinding {

  public View.OnClickListener mClickListener;

  public FeedModel mFeed;

  public final TextView titleText;

  public SearchItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSearchIcon, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
