/*
 * Wraps three stateless composable lambdas in ComposableLambdaImpl holders, each with a fixed key
 * and tracking off, so every caller shares one instance instead of building one per composition.
 */
package app.onboarding;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class BreachAndBackHolder {
    public static final ComposableLambdaImpl breachLambdaHolder = new ComposableLambdaImpl(-127066961, false, BreachAndBackLambdas.breachLambda);
    public static final ComposableLambdaImpl backArrowLambdaHolder = new ComposableLambdaImpl(-934911782, false, BreachAndBackLambdas.backArrowLambda);
    public static final ComposableLambdaImpl unusedLambdaHolder = new ComposableLambdaImpl(-1125081099, false, ContinueButtonContent.INSTANCE);
}
