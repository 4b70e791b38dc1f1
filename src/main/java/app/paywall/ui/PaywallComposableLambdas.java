/*
 * Holds two StoredLambda constants built when the class loads, wrapping the back-icon and icon
 * PaywallSingletons instances. Despite the field names, both pass the same false flag and differ
 * only in key and wrapped lambda.
 */
package app.paywall.ui;

import composition.StoredLambda;

// Paywall composable lambda shims.
public abstract class PaywallComposableLambdas {
    public static final StoredLambda lambdaWithPadding =
            new StoredLambda(
                    -337586343,
                    PaywallSingletons.backIconLambda,
                    false);
    public static final StoredLambda lambdaWithoutPadding =
            new StoredLambda(
                    531604944,
                    PaywallSingletons.iconLambda,
                    false);
}
