package image.target;

import android.graphics.drawable.Drawable;

import s3.i_2;

import v3.d_2;

import image.target.f_2;

import x3.b_2;

/**
 * 接收加载结果的目标。
 *
 * @param <R> 被加载的资源的类型,如 {@link android.graphics.Bitmap} 或 {@link android.graphics.drawable.Drawable}.
 */
public interface Target<R> extends i_2 {

  void onLoadCleared(Drawable placeholder);

  void onLoadStarted(Drawable placeholder);

  /**
   * @param errorDrawable The drawable to optionally show. May be null.
   */
  void onLoadFailed(Drawable errorDrawable);

  /**
   * Receives the loaded resource together with a transition for showing it.
   */
  void onResourceReady(R resource, b_2<? super R> transition);

  void getSize(f_2 cb);

  void removeCallback(f_2 cb);

  void setRequest(d_2 request);

  /**
   * May be null until setRequest has been called.
   */
  d_2 getRequest();
}
