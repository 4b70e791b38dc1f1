package app.paywall;

import androidx.compose.runtime.MutableState;

import app.paywall3.PaywallManager;

import billing.offerings.OfferingState;
import billing.offerings.PaywallIdle;

import bp.p_2;

import kotlinx.coroutines.CoroutineScope;

import no.d0_2;

import qf.y1_2;

/**
 * Starts a paywall load for the product when its conditions hold at launch.
 */
public final class PurchaseStateHandler extends uo.i_2 implements p_2 {
   public final boolean $enabled;
   public final String $productId;
   public final PaywallManager $handler;
   public final MutableState $state;

   public PurchaseStateHandler(boolean enabled, String productId, PaywallManager handler, MutableState state, so.e_2 completion) {
      super(2, completion);
      this.$enabled = enabled;
      this.$productId = productId;
      this.$handler = handler;
      this.$state = state;
   }

   @Override
   public final so.e_2 i(Object value, so.e_2 completion) {
      return new PurchaseStateHandler(this.$enabled, this.$productId, this.$handler, this.$state, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      PurchaseStateHandler handler = (PurchaseStateHandler) this.i((CoroutineScope) scope, (so.e_2) completion);
      d0_2 unit = d0_2.a;
      handler.k(unit);
      return unit;
   }

   @Override
   public final Object k(Object result) {
      to.a_2 coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
      y1_2.G(result);
      // Loads only while enabled and idle, so a rerun during or after loading does not start
      // another load. A null state fails instanceof and skips the load. A value that is not an
      // OfferingState throws ClassCastException.
      if (this.$enabled && (OfferingState) this.$state.getValue() instanceof PaywallIdle) {
         PaywallManager handler = this.$handler;
         String productId = this.$productId;
         handler.loadPaywall(productId);
      }

      return d0_2.a;
   }
}
