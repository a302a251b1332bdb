package app.random;

import checks.Preconditions;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import randomness.BaseRandom;

/**
 * Uses the calling thread's {@link ThreadLocalRandom} as the random source.
 */
public final class SecureRandomProvider extends BaseRandom {

  @Override
  public Random getRandom() {
    // Fetched on every call because ThreadLocalRandom.current() belongs to the calling thread;
    // never cache it in a field.
    Random current = ThreadLocalRandom.current();
    Preconditions.checkExpressionNotNull(current, "ThreadLocalRandom.current()");
    return current;
  }
}
