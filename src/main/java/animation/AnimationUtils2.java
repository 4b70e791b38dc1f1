package animation;

import androidx.compose.runtime.MutableState;

/**
 * Factories and composable helpers for float animations.
 */
public abstract class AnimationUtils2 {

  /**
   * There is one constant per vector size 1 to 4, and every component holds the same infinity.
   */
  public static final n_2 POS_INFINITY_1D = new n_2(Float.POSITIVE_INFINITY);
  public static final o_2 POS_INFINITY_2D =
      new o_2(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
  public static final p_2 POS_INFINITY_3D =
      new p_2(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
  public static final q_2 POS_INFINITY_4D =
      new q_2(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
          Float.POSITIVE_INFINITY);
  public static final n_2 NEG_INFINITY_1D = new n_2(Float.NEGATIVE_INFINITY);
  public static final o_2 NEG_INFINITY_2D =
      new o_2(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
  public static final p_2 NEG_INFINITY_3D =
      new p_2(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
  public static final q_2 NEG_INFINITY_4D =
      new q_2(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY,
          Float.NEGATIVE_INFINITY);

  /**
   * Construct a [c_2] with an initial [Float] value.
   */
  public static c_2 Animatable(float initialValue) {
    c_2 animatable =
        new c_2(Float.valueOf(initialValue), g2_2.a, Float.valueOf(0.01f), 8);
    return animatable;
  }

  /**
   * Constructs an [m_2] with an initial [Float] value and an initial velocity.
   */
  public static m_2 AnimationState(float initialValue,
      float initialVelocity) {

    m_2 state =
        new m_2(g2_2.a, Float.valueOf(initialValue), new n_2(initialVelocity), Long.MIN_VALUE,
            Long.MIN_VALUE, false);

    return state;
  }

  /**
   * Float variant of {@link #animateValue} starting at 0; the label defaults to
   * "FloatAnimation".
   */
  public static final j0_2 animateFloat(m0_2 transition, float targetValue, i0_2 spec,
      String label, androidx.compose.runtime.Composer composer, int changed, int mask) {
    // Bit 8 of mask chooses the default label. The start value is always 0.
    String resolvedLabel = (mask & 8) != 0 ? "FloatAnimation" : label;
    // Bits 1 to 9 of changed are kept, 0x8000 is added, and changed shifted left by 3 is masked to
    // 0x70000. For example, changed 0x2000 becomes 0x18000.
    return animateValue(transition, 0.0F, targetValue, g2_2.a, spec, resolvedLabel, composer,
        changed & 0x3fe | 0x8000 | changed << 3 & 0x70000, 0);
  }

  /**
   * Remembers a [j0_2] for the transition, updates it when the target or spec
   * changes and ties its lifetime to the transition.
   */
  public static final j0_2 animateValue(m0_2 transition, Number initialValue,
      Number targetValue, f2_2 converter, i0_2 spec, String label,
      androidx.compose.runtime.Composer composer, int changed, int mask) {
    androidx.compose.runtime.s_2 composerImpl = (androidx.compose.runtime.s_2) composer;
    Object remembered = composerImpl.H();
    androidx.compose.runtime.p1_2 empty = androidx.compose.runtime.l.a;
    if (remembered == empty) {
      remembered = new j0_2(transition, initialValue, targetValue, converter, spec);
      composerImpl.e0(remembered);
    }
    j0_2 animation = (j0_2) remembered;
    // && binds tighter than ||, so i(targetValue) runs only when the first test passes. For
    // example, changed 0x100 is invalid without calling i, while changed 0 calls i. The two halves
    // are joined with |, so the spec check always runs.
    int invalid = ((changed & 0x380 ^ 0x180) > 256 && composerImpl.i(targetValue)
        || (changed & 0x180) == 256 ? 1 : 0)
        | (((0xe000 & changed ^ 0x6000) <= 16384 || !composerImpl.i(spec))
        && (changed & 0x6000) != 16384 ? 0 : 1);
    Object update = composerImpl.H();
    if (invalid != 0 || update == empty) {
      update = new i0.m0_2(initialValue, animation, targetValue, spec, 1);
      composerImpl.e0(update);
    }
    // The update object is rebuilt when target or spec is flagged, then handed to q0_2.f on every
    // composition.
    androidx.compose.runtime.q0_2.f((kotlin.jvm.functions.Function0) update, composerImpl);
    boolean transitionChanged = composerImpl.i(transition);
    Object effect = composerImpl.H();
    // The effect is rebuilt only when i reports a new transition. It captures the remembered
    // animation.
    if (transitionChanged || effect == empty) {
      effect = new u2.k0_2(transition, 5, animation);
      composerImpl.e0(effect);
    }
    androidx.compose.runtime.q0_2.a(animation, (kotlin.jvm.functions.Function1) effect, composerImpl);
    return animation;
  }

  /**
   * Returns a new vector of the same kind holding the values of [source].
   */
  public static final r_2 copyVector(r_2 source) {
    // c() must return a vector with at least b() slots, since every index below b() is written
    // from source.
    r_2 copy = source.c();
    int size = copy.b();
    for (int i = 0; i < size; i++) {
      copy.e(i, source.a(i));
    }
    return copy;
  }

  /**
   * Copy of [state]; bit 1 of [mask] keeps the current value, bit 2 the current
   * velocity.
   */
  public static m_2 copy(m_2 state,
      float value, float velocity, int mask) {
    float newValue =
        (mask & 1) != 0 ? ((Number) ((MutableState) state.b_3).getValue()).floatValue() : value;
    float newVelocity = (mask & 2) != 0 ? ((n_2) state.c).a : velocity;
    long d = state.d;
    long e = state.e;
    boolean f = state.f;
    return new m_2(state.a, Float.valueOf(newValue), new n_2(newVelocity), d, e, f);
  }

  public static i0_2 specOf(z_2 animation, int mask) {
    // Always built with the fixed arguments 1 and 0.
    return new i0_2(animation, 1, 0);
  }

  /**
   * Remembers an [m0_2] and runs it in the current composition.
   */
  public static final m0_2 rememberTransition(String label, androidx.compose.runtime.Composer composer,
      int changed) {
    androidx.compose.runtime.s_2 composerImpl = ((androidx.compose.runtime.s_2) composer);
    Object remembered = composerImpl.H();
    if (remembered == androidx.compose.runtime.l.a) {
      remembered = new m0_2();
      composerImpl.e0(remembered);
    }
    m0_2 transition = ((m0_2) remembered);
    // a(0, ...) runs on every composition, not just the one that created the transition.
    transition.a(0, composerImpl);
    return transition;
  }

  /**
   * Creates an [i1_2]; bit 2 of [mask] selects 1500 instead of 400, bit 4
   * drops [visibilityThreshold].
   */
  public static i1_2 spring(int mask, Object visibilityThreshold) {
    // The first argument is always 1.0F. For example, mask 6 gives stiffness 1500 and a null
    // threshold.
    float stiffness = (mask & 2) != 0 ? 1500.0F : 400.0F;
    Object threshold = (mask & 4) != 0 ? null : visibilityThreshold;
    return new i1_2(1.0F, stiffness, threshold);
  }

  /**
   * Creates a [d2_2]; masked arguments default to 300 ms, no delay and
   * {@link MotionTokens#EMPHASIZED_EASING}.
   */
  public static d2_2 tween(int durationMillis, int delayMillis, a0_2 easing,
      int mask) {
    // A set mask bit overrides the passed argument. For example, mask 7 gives 300, 0 and
    // EMPHASIZED_EASING, whatever was passed in.
    int duration = (mask & 1) != 0 ? 300 : durationMillis;
    int delay = (mask & 2) != 0 ? 0 : delayMillis;
    a0_2 resolvedEasing = (mask & 4) != 0 ? MotionTokens.EMPHASIZED_EASING : easing;
    return new d2_2(duration, delay, resolvedEasing);
  }
}
