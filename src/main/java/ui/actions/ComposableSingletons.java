package ui.actions;

import composables.ComposableBlock;

public abstract class ComposableSingletons {
   public static final ComposableBlock lambda;

   static {
      TimeRangePickerPreview preview = TimeRangePickerPreview.INSTANCE;
      // Built once during class initialization and reused for every reference to lambda.
      lambda = new ComposableBlock(378759185, preview, false);
   }
}
