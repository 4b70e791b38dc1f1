/*
 * One Function2 class serves two composable calls, chosen by the kind that each constructor sets.
 * Kind 1 holds two Price values and replays FirstMonthPriceText. Kind 0 holds a Function1 and a
 * UiElement and replays a different call with the same state flag. primary and secondary are
 * untyped Object fields that invoke casts back by kind, so their contents must match the
 * constructor that set kind.
 */
package app.paywall.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.revenuecat.purchases.models.Price;

import app.paywall2.SubscriptionOptionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import modifiers.UiElement;

import kotlin.Unit;

// Paywall price shim.
public final class PaywallPriceContent implements Function2 {
    /**
     * Only 0 and 1 are ever set; invoke treats any value other than 0 as the price branch.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final boolean state;
    public final int tag;

    /**
     * Sets kind 1; state becomes FirstMonthPriceText's boolean argument, after the two prices.
     */
    public PaywallPriceContent(Price price, Price price2, boolean state, int tag) {
        this.kind = 1;
        this.primary = price;
        this.secondary = price2;
        this.state = state;
        this.tag = tag;
    }

    /**
     * Sets kind 0; the Function1 goes into primary and the UiElement into secondary, the reverse
     * of the parameter positions state takes.
     */
    public PaywallPriceContent(boolean state, Function1 function1, UiElement element, int tag) {
        this.kind = 0;
        this.state = state;
        this.primary = function1;
        this.secondary = element;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both branches set the low bit of tag before updateChangedFlags and return Unit; the
        // second argument is only required to be a non-null Integer.
        switch (this.kind) {
            case 0:
                ((Integer) changed).getClass();
                com.facebook.appevents.j_2.d(
                        state,
                        (Function1) primary,
                        (UiElement) secondary,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(tag | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) changed).intValue();
                SubscriptionOptionsKt.FirstMonthPriceText(
                        (Price) primary,
                        (Price) secondary,
                        state,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(tag | 1));
                return Unit.INSTANCE;
        }
    }
}
