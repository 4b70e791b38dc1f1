/*
 * Function2 taking a Composer and an Integer that re-invokes one of two composables with the
 * values captured at construction. The two constructors share the same fields with different
 * contents. Kind 0 holds a UiState, a one-argument callback, a zero-argument callback and an
 * ImageSource, all passed to renderDirectory. Kind 1 holds four Prices, passed to PriceSection.
 * enabled and flags reach the target unchanged in both cases.
 */
package app.media2;

import androidx.compose.runtime.Composer;

import app.files.categories.UiState;
import app.paywall2.SubscriptionOptionsKt;
import com.revenuecat.purchases.models.Price;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final Object model;
    public final Object onAction;
    public final Object onDone;
    public final boolean enabled;
    public final Object priceInfo;
    public final int flags;

    /**
     * Stores the four prices in model, onAction, onDone and priceInfo, and invoke passes them back
     * to PriceSection in that same order.
     */
    public ContentLambda(Price price, Price price2, Price price3, Price price4, boolean enabled, int i) {
        this.kind = 1;
        this.model = price;
        this.onAction = price2;
        this.onDone = price3;
        this.priceInfo = price4;
        this.enabled = enabled;
        this.flags = i;
    }

    /**
     * The ImageSource is kept in priceInfo, and invoke casts it back for kind 0.
     */
    public ContentLambda(UiState uiState, Function1 function1, Function0 zeroArgAction, boolean enabled, ImageSource imageSource, int i) {
        this.kind = 0;
        this.model = uiState;
        this.onAction = function1;
        this.onDone = zeroArgAction;
        this.enabled = enabled;
        this.priceInfo = imageSource;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) flags).getClass();
                JunkComposablesKt.renderDirectory((UiState) this.model, (Function1) this.onAction, (Function0) this.onDone, this.enabled, (ImageSource) this.priceInfo, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, and with the constructors shown that means kind
            // 1.
            default:
                Composer composer3 = (Composer) composer;
                ((Integer) flags).intValue();
                SubscriptionOptionsKt.PriceSection((Price) this.model, (Price) this.onAction, (Price) this.onDone, (Price) this.priceInfo, this.enabled, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
