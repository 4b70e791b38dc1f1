/*
 * Exposes a FlowBuilderSource as a Flow by wrapping each downstream collector in a
 * SwitchFlowCollector. variant picks the wrapper's mode: variant 0 gives mode 11, and any other
 * value gives mode 12.
 */
package app.scan.flow;

import app.settings2.SwitchFlowCollector;

import flows.FlowBuilderSource;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorAdapter implements Flow {

   public final int variant;
   public final FlowBuilderSource source;

   public FlowCollectorAdapter(FlowBuilderSource source, int variant) {
      super();
      this.variant = variant;
      this.source = source;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      // Example: variant 3 is not matched by case 0, so it falls through to default and wraps the
      // collector with mode 12.
      switch(this.variant) {
         case 0:
            SwitchFlowCollector caseCollector = new SwitchFlowCollector(collector, 11);
            // The value returned by source.collect is passed back to the caller.
            return this.source.collect(caseCollector, continuation);
         default:
            SwitchFlowCollector defaultCollector = new SwitchFlowCollector(collector, 12);
            // The source's result, including the suspended marker, reaches the caller unchanged.
            return this.source.collect(defaultCollector, continuation);
      }
   }
}
