/*
 * Shared motion constants: three v_2 easings built from fixed four-float sets, and one
 * IndexedLambda default spec; tween falls back to the first.
 */
package animation;

import app.util6.IndexedLambda;

public abstract class MotionTokens {
  public static final v_2 EMPHASIZED_EASING = new v_2(0.4f, 0.0f, 0.2f, 1.0f);
  public static final v_2 EMPHASIZED_DECELERATE_EASING = new v_2(0.0f, 0.0f, 0.2f, 1.0f);
  public static final v_2 EMPHASIZED_ACCELERATE_EASING = new v_2(0.4f, 0.0f, 1.0f, 1.0f);
  public static final IndexedLambda DEFAULT_SPEC = new IndexedLambda(14);
}
