/*
 * Builds two shared ComposableLambdaImpl objects at class load, one wrapping the close-icon
 * content and one the restore-purchases content.
 */
package app.paywall;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PaywallLambdas {
   public static final ComposableLambdaImpl lambdaOne = new ComposableLambdaImpl(
      59258842, false, PaywallDialogContentKt.getCloseIconContent()
   );
   public static final ComposableLambdaImpl lambdaTwo = new ComposableLambdaImpl(
      -276863386, false, RestorePurchasesContentKt.getRestorePurchasesContent()
   );
}
