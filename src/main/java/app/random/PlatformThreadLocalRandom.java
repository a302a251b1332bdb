/*
 * Backs Kotlin's Random with ThreadLocalRandom, so each thread draws from its own generator
 * without a shared lock.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

/**
 * Uses the calling thread's {@link ThreadLocalRandom} as the random source.
 */
public final class PlatformThreadLocalRandom extends AbstractPlatformRandom {

  @Override
  public Random getImpl() {
    // Fetched on every call because ThreadLocalRandom.current() belongs to the calling thread;
    // never cache it in a field.
    Random current = ThreadLocalRandom.current();
    // Throws a NullPointerException naming the call if it returns null.
    Intrinsics.checkNotNullExpressionValue(current, "ThreadLocalRandom.current()");
    return current;
  }
}
