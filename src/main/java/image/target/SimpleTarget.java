package image.target;

/**
 * 已过时的类
 */
@Deprecated
public abstract class SimpleTarget<Z> implements Target<Z> {
  /**
   * Only onDestroy is given here, as a no-op. The rest of Target is left to subclasses.
   */
  @Override
  public void onDestroy() {
    // Do nothing.
  }
}
