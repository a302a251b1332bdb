package image.target;

import android.graphics.drawable.Drawable;

import v3.d_2;
import v3.i_2;

import image.target.f_2;

import z3.l_2;

public abstract class SizeAwareTarget<T> implements Target<T> {

  public final int width;

  public final int height;

  /**
   * Null until setRequest is called.
   */
  public d_2 request;

  public SizeAwareTarget() {
    // Both sides are fixed to Integer.MIN_VALUE. If l_2.j rejects that pair, construction fails.
    if (!l_2.j(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
      throw new IllegalArgumentException(
          "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
    }
    this.width = Integer.MIN_VALUE;
    this.height = Integer.MIN_VALUE;
  }

  @Override
  public final d_2 getRequest() {
    return request;
  }

  @Override
  public final void setRequest(d_2 request) {
    this.request = request;
  }

  @Override
  public final void getSize(f_2 cb) {
    ((i_2) cb).a(width, height);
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
  public void d() {
    // Do nothing.
  }

  @Override
  public void i() {
    // Do nothing.
  }

  @Override
  public void j() {
    // Do nothing.
  }

  @Override
  public final void removeCallback(f_2 cb) {
    // Do nothing, this class does not retain size callbacks.
  }
}
