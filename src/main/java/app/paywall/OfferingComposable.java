/*
 * Captures everything the paywall dialog needs, namely the offering, offerings data, four text
 * strings and the purchase and restore callbacks, and passes them straight to
 * PaywallUi.AppPaywallDialog when called as a composable callback.
 */
package app.paywall;

import billing.offerings.OfferingsData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.revenuecat.purchases.Offering;

import no.d0_2;

public final class OfferingComposable implements Function2 {
   public final Offering offering;
   public final OfferingsData uiState;
   public final String title;
   public final String description;
   public final String priceText;
   public final String ctaText;
   public final Function0 onPurchase;
   public final Function0 onRestore;

   public OfferingComposable(Offering offering, OfferingsData uiState, String title, String description, String priceText, String ctaText, Function0 onPurchase, Function0 onRestore, int changed) {
      // The fields are set once and never reassigned, so every call renders the same offering,
      // texts and callbacks.
      this.offering = offering;
      this.uiState = uiState;
      this.title = title;
      this.description = description;
      this.priceText = priceText;
      this.ctaText = ctaText;
      this.onPurchase = onPurchase;
      this.onRestore = onRestore;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composerObj;
      ((Number) changedObj).intValue();
      // The flags passed on are always updateChangedFlags(1), taken neither from the second
      // argument nor from anything captured at construction.
      PaywallUi.AppPaywallDialog(
         this.offering,
         this.uiState,
         this.title,
         this.description,
         this.priceText,
         this.ctaText,
         this.onPurchase,
         this.onRestore,
         $composer,
         androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1)
      );
      return d0_2.a;
   }
}
