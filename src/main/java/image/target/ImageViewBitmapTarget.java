/*
 * Displays a loaded Bitmap in the wrapped ImageView; placeholder, error and lifecycle handling
 * come from ImageViewTarget.
 */
package image.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewBitmapTarget extends ImageViewTarget<Bitmap> {

  public ImageViewBitmapTarget(ImageView view) {
    super(view);
  }

  @Override
  public void setResource(Bitmap resource) {
    view.setImageBitmap(resource);
  }
}
