/*
 * Supplies a fallback value chosen by kind when invoked as a Function0. CompositionDefaults builds
 * one with kind 0 as the settings local's default factory, so reading that local with no provider
 * throws IllegalStateException.
 */
package app.settings2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DefaultProvider implements Function0 {
    public final int kind;

    // Each kind stands for one default value; missing dependencies fail fast.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("No SettingsRepo found!");
            case 1:
                throw new IllegalStateException("No PurchaseManager found!");
            case 2:
                throw new IllegalStateException("No PurchaseManager found!");
            case 3:
                // Kinds 3, 4 and 9 return usable values: a fresh mutable int state holding 0, the
                // boxed Integer 2, and null. Every other kind from 0 to 8 throws.
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 4:
                return 2;
            case 5:
                throw new IllegalStateException("No AdLoader found!");
            case 6:
                // No local reads kind 6; its manager is built in MainActivity from the purchase manager.
                throw new IllegalStateException("PaywallManager not provided");
            case 7:
                throw new IllegalStateException("PaywallManager not provided");
            case 8:
                throw new IllegalStateException("No AnalyticsUtil provided");
            case 9:
                return null;
            // Any kind outside 0 to 9 returns Unit.INSTANCE instead of throwing.
            default:
                return Unit.INSTANCE;
        }
    }

    public DefaultProvider(int i) {
        this.kind = i;
    }
}
