/*
 * Function2 that draws one subscription option: when called with a Composer, it passes the
 * captured annual flag, option, selection state, index and colour to SubscriptionOptionContent.
 * The second argument given to invoke is ignored.
 */
package app.paywall2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import com.revenuecat.purchases.models.SubscriptionOption;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

public final class PaywallComposable implements Function2 {
    public final boolean isAnnual;
    public final SubscriptionOption subscriptionOption;
    public final boolean isSelected;
    public final Integer index;
    public final Color onSelect;

    public PaywallComposable(boolean isAnnual, SubscriptionOption subscriptionOption, boolean isSelected, Integer index, Color onSelect, int flags) {
        this.isAnnual = isAnnual;
        this.subscriptionOption = subscriptionOption;
        this.isSelected = isSelected;
        this.index = index;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object _obj2) {
        // The changed-flags value handed to the composable is always derived from 1, whatever the
        // caller passes.
        SubscriptionOptionsKt.SubscriptionOptionContent(
            this.isAnnual,
            this.subscriptionOption,
            this.isSelected,
            this.index,
            this.onSelect,
            (Composer) obj,
            androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
