/*
 * Abstract base for two icons and two texts: the constructor keeps only the icons, leftIcon as
 * ivAddLaterIcon and rightIcon as ivAddReadIcon, and drops leftText and rightText.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconPairBinding extends ViewDataBinding {

  public final ImageView ivAddLaterIcon;

  public final ImageView ivAddReadIcon;

  public IconPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, TextView leftText, TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddLaterIcon = leftIcon;
    this.ivAddReadIcon = rightIcon;
  }
}
