/*
 * Displays a loaded Drawable in the wrapped ImageView; ImageViewTarget starts it when the drawable
 * is Animatable.
 */
package image.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewDrawableTarget extends ImageViewTarget<Drawable> {

  public ImageViewDrawableTarget(ImageView view) {
    super(view);
  }

  @Override
  public void setResource(Drawable resource) {
    view.setImageDrawable(resource);
  }
}
