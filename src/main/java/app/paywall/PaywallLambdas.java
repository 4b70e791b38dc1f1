package app.paywall;

import b1.d_2;

/**
 * Static instances created once at class load and shared by all callers.
 */
public abstract class PaywallLambdas {
   public static final d_2 lambdaOne = new d_2(
      59258842, PaywallDialogContentKt.getCloseIconContent(), false
   );
   public static final d_2 lambdaTwo = new d_2(
      -276863386, RestorePurchasesContentKt.getRestorePurchasesContent(), false
   );
}
