/*
 * Exposes an ObservableState as a Flow by wrapping the downstream collector in a StepCollector.
 * Variant 0 uses mode 6, and every other variant uses mode 8.
 */
package app.scan.flow;

import flows.ObservableState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowCollector;

import app.dashboard.StepCollector;

public final class FlowCollectorAdapterB implements Flow {

   public final int variant;
   public final ObservableState state;

   public FlowCollectorAdapterB(ObservableState state, int variant) {
      super();
      this.variant = variant;
      this.state = state;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      switch(this.variant) {
         case 0:
            StepCollector caseCollector = new StepCollector(collector, 6);
            this.state.collect(caseCollector, continuation);
            // What state.collect returns is ignored, and the suspended marker is always returned.
            // The caller therefore treats collection as suspended and waits to be resumed through
            // the continuation.
            return CoroutineSingletons.COROUTINE_SUSPENDED;
         default:
            StepCollector defaultCollector = new StepCollector(collector, 8);
            this.state.collect(defaultCollector, continuation);
            return CoroutineSingletons.COROUTINE_SUSPENDED;
      }
   }
}
