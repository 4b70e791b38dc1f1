/*
 * Float-only animation spec: implementers give value, velocity and duration in nanoseconds from a
 * start value, target and start velocity, and the end value is derived from those.
 */
package animation;

/**
 * Spec for {@link Float} values.
 */
public interface FloatSpec extends l<Float> {

  /**
   * Value at the time returned by {@link #durationNanos}.
   */
  default float valueAt(float initialValue,
      float targetValue,
      float initialVelocity) {
    // Samples valueAtNanos at the reported duration, so the end value always matches whatever
    // duration the implementation returns.
    return valueAtNanos(durationNanos(initialValue, targetValue, initialVelocity), initialValue,
        targetValue, initialVelocity);
  }

  float valueAtNanos(long playTimeNanos,
      float initialValue,
      float targetValue,
      float initialVelocity);

  float velocityAtNanos(long playTimeNanos,
      float initialValue,
      float targetValue,
      float initialVelocity);

  long durationNanos(float initialValue,
      float targetValue,
      float initialVelocity);

  @Override
  default h2 a(VectorConverter converter) {
    return new com.google.firebase.messaging.y_2(this);
  }
}
