/*
 * Contract for float decay curves: value and velocity over play time in nanoseconds, total
 * duration, and an absolute velocity threshold.
 */
package animation;

public interface DecaySpec {

  float getVelocityAt(float initialValue,
      float initialVelocity,
      long playTimeNanos);

  float getAbsVelocityThreshold();

  long getDurationNanos(float initialVelocity);

  float getValueAt(float initialValue,
      float initialVelocity);

  float getValueAtNanos(long playTimeNanos,
      float initialVelocity);
}
