/*
 * Wraps a PaywallManager and an action so that calling it clears the paywall and then runs the
 * action; PaywallComposable builds kind 0 for purchase and kind 1 for restore.
 */
package app.paywall;

import app.paywall3.PaywallManager;

import kotlin.jvm.functions.Function0;

import no.d0_2;

public final class ActionRunner implements Function0 {
   public final int $kind$handler;
   public final PaywallManager $handler;
   public final Function0 $action;

   public ActionRunner(PaywallManager handler, Function0 action, int kind) {
      this.$kind$handler = kind;
      this.$handler = handler;
      this.$action = action;
   }

   @Override
   public final Object invoke() {
      switch (this.$kind$handler) {
         case 0:
            // Either kind does the same two steps in this order, so the action starts only after
            // clearPaywall returns.
            this.$handler.clearPaywall();
            this.$action.invoke();
            return d0_2.a;
         default:
            this.$handler.clearPaywall();
            this.$action.invoke();
            return d0_2.a;
      }
   }
}
