/*
 * Carries the resume value of SwitchFlowCollector.emit. On resumption it marks label's sign bit,
 * showing re-entry, and calls emit again with a null value and this continuation.
 */
package app.scan.flow;

import app.settings2.SwitchFlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceContinuationB extends ContinuationImpl {

   public Object result;
   public int label;
   public final SwitchFlowCollector collector;


   public SourceContinuationB(SwitchFlowCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
