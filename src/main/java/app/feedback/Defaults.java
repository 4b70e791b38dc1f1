package app.feedback;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds two shared ComposableLambdaImpl values, built once in the static initializer in declaration order.
 */
public abstract class Defaults {
    public static final ComposableLambdaImpl ANIMATION_FAST;
    public static final ComposableLambdaImpl ANIMATION_SLOW;

    static {
        AnimationFastContent fastContent = AnimationFastContent.INSTANCE;
        ANIMATION_FAST = new ComposableLambdaImpl(-1685239306, false, fastContent);
        AnimationSlowContent slowContent = AnimationSlowContent.INSTANCE;
        ANIMATION_SLOW = new ComposableLambdaImpl(1604039198, false, slowContent);
    }
}
