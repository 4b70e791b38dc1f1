/*
 * Function2 that draws SinglePriceText for a captured price and selection state, using the
 * Composer it is called with.
 */
package app.paywall2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import com.revenuecat.purchases.models.Price;

import kotlin.Unit;

public final class PriceComposable implements Function2 {
    public final Price price;
    public final boolean isSelected;
    public final int flags;

    public PriceComposable(Price price, boolean isSelected, int flags) {
        this.price = price;
        this.isSelected = isSelected;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object _obj2) {
        ((Integer) _obj2).intValue();
        SubscriptionOptionsKt.SinglePriceText(
            this.price,
            this.isSelected,
            (Composer) obj,
            androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
