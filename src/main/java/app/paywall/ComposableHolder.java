/*
 * Builds one shared ComposableLambdaImpl at class load, wrapping the loading-indicator content
 * from PaywallDialogContentKt.
 */
package app.paywall;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableHolder {
   public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(
      784094541, false, PaywallDialogContentKt.getLoadingIndicatorContent()
   );
}
