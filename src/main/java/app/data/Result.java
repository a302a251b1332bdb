/*
 * Represents the state of a load as exactly one of three subclasses: Success carrying data, Error
 * carrying an exception, or Loading, which holds nothing. Callers tell the states apart with
 * instanceof checks, as toString does here. Success and Error compare and hash by their one field,
 * so two results holding equal data are equal. toString accepts Loading only as INSTANCE; any
 * other Loading object makes it throw NoWhenBranchMatchedException.
 */
package app.data;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A generic class that holds a value with its loading status.
 * @param <R> type of the held data
 */
public abstract class Result<R> {
  public Result() {}

  @Override
  public String toString() {
    // Success and Error override toString, so only Loading instances reach this method, and the
    // bracketed forms built below are never produced by the two data subclasses.
    String text;
    if (this instanceof Success) {
      text = new StringBuilder("Success[data=").append(((Success) this).data).append(']').toString();
    } else if (this instanceof Error) {
      text = new StringBuilder("Error[exception=").append(((Error) this).exception).append(']').toString();
    } else {
      // Anything that is not Success or Error must be the Loading singleton; a separately
      // constructed Loading fails this comparison and lands in the throw.
      if (!Intrinsics.areEqual(this, Loading.INSTANCE)) {
        throw new NoWhenBranchMatchedException();
      }
      text = "Loading";
    }
    return text;
  }

  /**
   * Constructor the subclasses call with null; the marker argument is ignored, so it behaves like
   * the no-argument one.
   */
  public Result(DefaultConstructorMarker marker) {}

  //  Holds the loaded data.
  public static final class Success<T> extends Result<T> {
    public final T data;

    public Success(T data) {
      super(null);
      this.data = data;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      // Only another Success can be equal, so a Success and an Error holding the same object still
      // differ.
      if (!(o instanceof Result.Success)) {
        return false;
      }
      Result.Success other = (Result.Success) o;
      if (!Intrinsics.areEqual(data, other.data)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      T value = data;
      // Null data hashes to 0, which agrees with equals, since areEqual treats two null values as
      // equal.
      return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
      return new StringBuilder("Success(data=").append(data).append(')').toString();
    }
  }

  //  Holds the exception of a failed load.
  public static final class Error<T> extends Result<T> {
    public final Exception exception;

    public Error(Exception exception) {
      super(null);
      this.exception = exception;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof Result.Error)) {
        return false;
      }
      Result.Error other = (Result.Error) o;
      if (!Intrinsics.areEqual(exception, other.exception)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return exception.hashCode();
    }

    @Override
    public String toString() {
      return new StringBuilder("Error(exception=").append(exception).append(')').toString();
    }
  }

  // Loading state; holds no data.
  public static final class Loading extends Result {
    public static final Result.Loading INSTANCE = new Result.Loading();

    public Loading() {
      super(null);
    }
  }

}
