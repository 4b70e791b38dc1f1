/*
 * Exposes LocalSubscription, a static composition local whose default value comes from a
 * DefaultProvider built with 2.
 */
package app.billing;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.settings2.DefaultProvider;

public abstract class SubscriptionLocalHolder {
    public static final StaticProvidableCompositionLocal LocalSubscription = new StaticProvidableCompositionLocal(new DefaultProvider(2));
}
