package app.paywall;

import b1.d_2;

/**
 * Holds one static instance built at class load and shared.
 */
public abstract class ComposableHolder {
   public static final d_2 lambda = new d_2(
      784094541, PaywallDialogContentKt.getLoadingIndicatorContent(), false
   );
}
