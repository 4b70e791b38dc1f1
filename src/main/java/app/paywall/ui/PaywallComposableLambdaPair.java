/*
 * Holds two StoredLambda constants, built once when the class loads: one wraps
 * ButtonPlaceholder.firstLambda and the other the caret-back PaywallSingletons instance, and both
 * pass false as the third argument.
 */
package app.paywall.ui;

import composition.StoredLambda;

// Paywall composable lambda pair shim.
public abstract class PaywallComposableLambdaPair {
    public static final StoredLambda firstLambda =
            new StoredLambda(
                    -709328588,
                    ButtonPlaceholder.firstLambda,
                    false);

    public static final StoredLambda secondLambda =
            new StoredLambda(
                    55507750,
                    PaywallSingletons.carretBackLambda,
                    false);
}
