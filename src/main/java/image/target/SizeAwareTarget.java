package image.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;

import image.target.SizeReadyCallback;

import com.bumptech.glide.util.Util;

public abstract class SizeAwareTarget<T> implements Target<T> {

  public final int width;

  public final int height;

  /**
   * Null until setRequest is called.
   */
  public Request request;

  public SizeAwareTarget() {
    // Both sides are fixed to Integer.MIN_VALUE. If Util.isValidDimensions rejects that pair,
    // construction fails.
    if (!Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
      throw new IllegalArgumentException(
          "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
    }
    this.width = Integer.MIN_VALUE;
    this.height = Integer.MIN_VALUE;
  }

  @Override
  public final Request getRequest() {
    return request;
  }

  @Override
  public final void setRequest(Request request) {
    this.request = request;
  }

  @Override
  public final void getSize(SizeReadyCallback cb) {
    cb.onSizeReady(width, height);
  }

  @Override
  public void onLoadStarted(Drawable placeholder) {
    // Do nothing.
  }

  @Override
  public void onLoadFailed(Drawable errorDrawable) {
    // Do nothing.
  }

  @Override
  public void onStop() {
    // Do nothing.
  }

  @Override
  public void onStart() {
    // Do nothing.
  }

  @Override
  public void onDestroy() {
    // Do nothing.
  }

  @Override
  public final void removeCallback(SizeReadyCallback cb) {
    // Do nothing, this class does not retain size callbacks.
  }
}
