/*
 * Renders PaywallUi.SubscriptionPriceDescription for one subscription option when called as a
 * composable callback; both kinds make the same call.
 */
package app.paywall;

import kotlin.jvm.functions.Function2;

import com.revenuecat.purchases.models.SubscriptionOption;

import no.d0_2;

public final class SubscriptionOptionComposable implements Function2 {
   public final int $kind$option;
   public final SubscriptionOption option;

   /**
    * Only option and kind are stored; changed does not affect the flags, which invoke always
    * passes as updateChangedFlags(1).
    */
   public SubscriptionOptionComposable(SubscriptionOption option, int changed, int kind) {
      this.$kind$option = kind;
      this.option = option;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      switch (this.$kind$option) {
         case 0: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
            ((Number) changedObj).intValue();
            // The same subscription option is rendered on every call because the field never
            // changes after construction.
            PaywallUi.SubscriptionPriceDescription(this.option, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
            return d0_2.a;
         }
         default: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
            ((Number) changedObj).intValue();
            PaywallUi.SubscriptionPriceDescription(this.option, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
            return d0_2.a;
         }
      }
   }
}
