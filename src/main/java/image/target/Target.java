package image.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;

import com.bumptech.glide.request.Request;

import image.target.SizeReadyCallback;

import com.bumptech.glide.request.transition.Transition;

/**
 * 接收加载结果的目标。
 *
 * @param <R> 被加载的资源的类型,如 {@link android.graphics.Bitmap} 或 {@link android.graphics.drawable.Drawable}.
 */
public interface Target<R> extends LifecycleListener {

  void onLoadCleared(Drawable placeholder);

  void onLoadStarted(Drawable placeholder);

  /**
   * @param errorDrawable The drawable to optionally show. May be null.
   */
  void onLoadFailed(Drawable errorDrawable);

  /**
   * Receives the loaded resource together with a transition for showing it.
   */
  void onResourceReady(R resource, Transition<? super R> transition);

  void getSize(SizeReadyCallback cb);

  void removeCallback(SizeReadyCallback cb);

  void setRequest(Request request);

  /**
   * May be null until setRequest has been called.
   */
  Request getRequest();
}
