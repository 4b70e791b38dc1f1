package app.paywall;

import app.paywall3.PaywallManager;

import bp.a_2;

import no.d0_2;

public final class ActionRunner implements a_2 {
   public final int $kind$handler;
   public final PaywallManager $handler;
   public final a_2 $action;

   public ActionRunner(PaywallManager handler, a_2 action, int kind) {
      this.$kind$handler = kind;
      this.$handler = handler;
      this.$action = action;
   }

   @Override
   public final Object invoke() {
      switch (this.$kind$handler) {
         case 0:
            // The paywall is cleared first, so it stays cleared even if the action throws.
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
