package app.feedback;

import b1.d_2;

/**
 * Holds two shared d_2 values, built once in the static initializer in declaration order.
 */
public abstract class Defaults {
    public static final d_2 ANIMATION_FAST;
    public static final d_2 ANIMATION_SLOW;

    static {
        AnimationFastContent fastContent = AnimationFastContent.INSTANCE;
        ANIMATION_FAST = new d_2(-1685239306, fastContent, false);
        AnimationSlowContent slowContent = AnimationSlowContent.INSTANCE;
        ANIMATION_SLOW = new d_2(1604039198, slowContent, false);
    }
}
