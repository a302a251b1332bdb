/*
 * Feeds load events into an ImageView and keeps an animated resource running only while the
 * lifecycle is started. Every load event passes through setResourceAndAnimate, which hands the
 * resource to the subclass's setResource and records it in animatable when it is Animatable.
 * onStart and onStop then start and stop that stored animation. Started, failed and cleared loads
 * first clear the resource, then show the given drawable.
 */
package image.target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import image.target.ViewTarget;

import com.bumptech.glide.request.transition.Transition;

public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z>  {

  /**
   * Holds the last resource passed to setResourceAndAnimate if it was Animatable, else null;
   * onStart and onStop act on it.
   */
  public Animatable animatable;

  public ImageViewTarget(ImageView view) {
    super(view);
  }

  @Override
  public void onResourceReady(Z resource, Transition<? super Z> transition) {
    setResourceAndAnimate(resource);
  }

  @Override
  public void onLoadFailed(Drawable errorDrawable) {
    setResourceAndAnimate(null);
    // The null reset runs first so animatable is dropped; the error drawable then replaces
    // whatever setResource(null) left in the view.
    view.setImageDrawable(errorDrawable);
  }

  @Override
  public void onLoadStarted(Drawable placeholder) {
    setResourceAndAnimate(null);
    view.setImageDrawable(placeholder);
  }

  @Override
  public void onStop() {
    if (animatable != null) {
      animatable.stop();
    }
  }

  @Override
  public void onLoadCleared(Drawable placeholder) {
    // sizeDeterminer comes from ViewTarget; its callbacks are cleared before the animation is
    // stopped and the placeholder is shown.
    sizeDeterminer.clearCallbacksAndListener();
    if (animatable != null) {
      animatable.stop();
    }
    setResourceAndAnimate(null);
    view.setImageDrawable(placeholder);
  }

  @Override
  public void onStart() {
    if (animatable != null) {
      animatable.start();
    }
  }

  public abstract void setResource(Z resource);

  /**
   * Shows the resource and starts it if it is animatable.
   */
  public final void setResourceAndAnimate(Z resource) {
    setResource(resource);
    if (resource instanceof Animatable) {
      animatable = (Animatable) resource;
      animatable.start();
    } else {
      animatable = null;
    }
  }
}
