/*
 * Renders the paywall dialog for a loaded offering as a composable callback. It configures the
 * dialog window, then builds purchase and restore callbacks that clear the paywall through
 * PaywallManager before running the given actions. It passes them with the offering, its metadata
 * and four strings to AppPaywallDialog. Each callback is stored in the composer and read back, and
 * is rebuilt only when a change check on the handler or its action reports true or the read-back
 * value is the empty marker.
 */
package app.paywall;

import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.s_2;

import app.paywall3.PaywallManager;

import billing.offerings.LoadedOffering;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.revenuecat.purchases.Offering;

import no.d0_2;

public final class PaywallComposable implements Function2 {
   public final LoadedOffering $state;
   public final String $title;
   public final String $subtitle;
   public final String $price;
   public final String $footer;
   public final PaywallManager $handler;
   public final Function0 $onPurchase;
   public final Function0 $onRestore;

   public PaywallComposable(LoadedOffering state, String title, String subtitle, String price, String footer, PaywallManager handler, Function0 onPurchase, Function0 onRestore) {
      this.$state = state;
      this.$title = title;
      this.$subtitle = subtitle;
      this.$price = price;
      this.$footer = footer;
      this.$handler = handler;
      this.$onPurchase = onPurchase;
      this.$onRestore = onRestore;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composerObj;
      // The body is skipped only when the low two bits of the flags equal 2 and x() also returns
      // true; flags 6 (binary 110) give 2 and may skip, while flags 7 give 3 and always render.
      if ((((Number) changedObj).intValue() & 3) != 2 || !((s_2) $composer).x()) {
         PaywallUi.ConfigureDialogWindow(0, $composer);
         LoadedOffering state = this.$state;
         Offering offering = state.offering;
         s_2 composer = (s_2) $composer;
         composer.T(-1423817022);
         PaywallManager handler = this.$handler;
         boolean handlerChanged = composer.i(handler);
         Function0 purchaseAction = this.$onPurchase;
         boolean purchaseChanged = handlerChanged | composer.g(purchaseAction);
         Object purchaseRemembered = composer.H();
         p1_2 empty = androidx.compose.runtime.l.a;
         // A new ActionRunner of kind 0 is made and handed to e0 when either change check is true
         // or H() returned the empty marker; otherwise the object H() returned is reused as the
         // purchase callback.
         if (purchaseChanged || purchaseRemembered == empty) {
            purchaseRemembered = new ActionRunner(handler, purchaseAction, 0);
            composer.e0(purchaseRemembered);
         }

         Function0 onPurchase = (Function0) purchaseRemembered;
         composer.p(false);
         composer.T(-1423807166);
         // The restore group repeats the handler check instead of reusing handlerChanged, and ORs
         // it with the check on restoreAction.
         boolean handlerChangedAgain = composer.i(handler);
         Function0 restoreAction = this.$onRestore;
         boolean restoreChanged = handlerChangedAgain | composer.g(restoreAction);
         Object restoreRemembered = composer.H();
         if (restoreChanged || restoreRemembered == empty) {
            restoreRemembered = new ActionRunner(handler, restoreAction, 1);
            composer.e0(restoreRemembered);
         }

         Function0 onRestore = (Function0) restoreRemembered;
         composer.p(false);
         PaywallUi.AppPaywallDialog(
            offering,
            state.metadata,
            this.$title,
            this.$subtitle,
            this.$price,
            this.$footer,
            onPurchase,
            onRestore,
            composer,
            0
         );
      } else {
         ((s_2) $composer).N();
      }

      return d0_2.a;
   }
}
