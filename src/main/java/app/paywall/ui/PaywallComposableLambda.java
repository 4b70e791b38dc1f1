/*
 * Exposes one shared StoredLambda that wraps the text-kind PaywallSingletons instance, built once
 * when the class loads.
 */
package app.paywall.ui;

import composition.StoredLambda;

// Paywall composable lambda shim.
public abstract class PaywallComposableLambda {
    public static final StoredLambda lambda =
            new StoredLambda(
                    1842770534,
                    PaywallSingletons.textLambda,
                    false);
}
