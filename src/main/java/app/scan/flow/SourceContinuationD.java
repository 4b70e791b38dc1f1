/*
 * Resumption holder for StepCollector.emit. It stores the resume value, flags label's sign bit so
 * emit treats the call as re-entry, and calls emit with null and itself.
 */
package app.scan.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.dashboard.StepCollector;

public final class SourceContinuationD extends ContinuationImpl {

   public Object result;
   public int label;
   public final StepCollector collector;


   public SourceContinuationD(StepCollector collector, Continuation completion) {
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
