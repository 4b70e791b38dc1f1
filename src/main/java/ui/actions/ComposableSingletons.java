/*
 * Builds, once at class load, a single shared composable lambda wrapping the
 * TimeRangePickerPreview instance.
 */
package ui.actions;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {
   public static final ComposableLambdaImpl lambda;

   static {
      TimeRangePickerPreview preview = TimeRangePickerPreview.INSTANCE;
      lambda = new ComposableLambdaImpl(378759185, false, preview);
   }
}
