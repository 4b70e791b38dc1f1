/*
 * Captures arguments for replaying one of two composables with a Composer and an Integer. Kind 0
 * calls SelectionActions with two actions, an enabled flag, a MutableState, a sort option and a
 * selection callback. Kind 1 calls PriceSection with a RevenueCat subscription option, four prices
 * and a flag. Unlike the other replay holders, the changed flags passed on are constants written
 * in invoke rather than values captured at construction.
 */
package app.scan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.media.SortOption;

import app.paywall2.SubscriptionOptionsKt;

import com.revenuecat.purchases.models.Price;
import com.revenuecat.purchases.models.SubscriptionOption;

import no.d0_2;

public final class OptionsContent implements kotlin.jvm.functions.Function2 {
    /**
     * 0 from the first constructor, 1 from the second; any non-zero value takes the PriceSection
     * branch.
     */
    public final int kind;
    /**
     * Slot meanings by kind: basePrice is the MutableState or the second price, sortOrPrice the
     * SortOption or third price, handlerOrPrice the callback or fourth price, and option and
     * optionPrice the two actions or the subscription option and first price.
     */
    public final Object basePrice;
    public final boolean enabled;
    public final Object sortOrPrice;
    public final Object handlerOrPrice;
    public final Object option;
    public final Object optionPrice;

    public OptionsContent(kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 action2, boolean z, MutableState state, SortOption sortOption, kotlin.jvm.functions.Function1 onSelect, int i) {
        this.kind = 0;
        this.option = action;
        this.optionPrice = action2;
        this.enabled = z;
        this.basePrice = state;
        this.sortOrPrice = sortOption;
        this.handlerOrPrice = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Every replay of SelectionActions passes the same fixed flag value 3073, whatever
                // the original call's flags were.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073);
                SortOption sortOption = (SortOption) this.sortOrPrice;
                kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) this.handlerOrPrice;
                CleanerComponentsKt.SelectionActions((kotlin.jvm.functions.Function0) this.option, (kotlin.jvm.functions.Function0) this.optionPrice, this.enabled, (MutableState) this.basePrice, sortOption, onSelect, composer, changed);
                return d0_2.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The PriceSection replay likewise uses a fixed input of 1 rather than any
                // captured flags.
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SubscriptionOption subscriptionOption = (SubscriptionOption) this.option;
                Price price4 = (Price) this.handlerOrPrice;
                boolean z = this.enabled;
                SubscriptionOptionsKt.PriceSection(subscriptionOption, (Price) this.optionPrice, (Price) this.basePrice, (Price) this.sortOrPrice, price4, z, composer2, changed2);
                return d0_2.a;
        }
    }

    /**
     * Price-section shape: the prices are stored so that invoke passes them in the same order the
     * constructor received them.
     */
    public OptionsContent(SubscriptionOption subscriptionOption, Price price, Price price2, Price price3, Price price4, boolean z, int i) {
        this.kind = 1;
        this.option = subscriptionOption;
        this.optionPrice = price;
        this.basePrice = price2;
        this.sortOrPrice = price3;
        this.handlerOrPrice = price4;
        this.enabled = z;
    }
}
