package app.onboarding;

import b1.d_2;

/**
 * Each holder wraps one shared lambda instance alongside its own fixed integer.
 */
public abstract class BreachAndBackHolder {
    public static final d_2 breachLambdaHolder = new d_2(-127066961, BreachAndBackLambdas.breachLambda, false);
    public static final d_2 backArrowLambdaHolder = new d_2(-934911782, BreachAndBackLambdas.backArrowLambda, false);
    public static final d_2 unusedLambdaHolder = new d_2(-1125081099, ContinueButtonContent.INSTANCE, false);
}
