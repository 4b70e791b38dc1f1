/*
 * Runs as a coroutine body that starts a paywall load for a product: when enabled and the shared
 * offering state is PaywallIdle, it calls PaywallManager.loadPaywall with the product ID. invoke
 * builds a fresh copy carrying the same captures and runs it at once without suspending.
 */
package app.paywall;

import androidx.compose.runtime.MutableState;

import app.paywall3.PaywallManager;

import billing.offerings.OfferingState;
import billing.offerings.PaywallIdle;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import no.d0_2;

import kotlin.ResultKt;

public final class PurchaseStateHandler extends uo.i_2 implements Function2<Object, Object, Object> {
   public final boolean $enabled;
   public final String $productId;
   public final PaywallManager $handler;
   public final MutableState $state;

   public PurchaseStateHandler(boolean enabled, String productId, PaywallManager handler, MutableState state, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.$enabled = enabled;
      this.$productId = productId;
      this.$handler = handler;
      this.$state = state;
   }

   @Override
   public final kotlin.coroutines.Continuation i(Object value, kotlin.coroutines.Continuation completion) {
      return new PurchaseStateHandler(this.$enabled, this.$productId, this.$handler, this.$state, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      PurchaseStateHandler handler = (PurchaseStateHandler) this.i((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
      kotlin.Unit unit = d0_2.a;
      handler.k(unit);
      return unit;
   }

   @Override
   public final Object k(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // Both conditions are checked on each run; if enabled is false or the state holds anything
      // other than a PaywallIdle, nothing is called, so a repeated run while not idle does not
      // request the load again.
      if (this.$enabled && (OfferingState) this.$state.getValue() instanceof PaywallIdle) {
         PaywallManager handler = this.$handler;
         String productId = this.$productId;
         handler.loadPaywall(productId);
      }

      return d0_2.a;
   }
}
