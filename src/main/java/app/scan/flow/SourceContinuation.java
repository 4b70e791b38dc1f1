/*
 * Resumption state for SwitchFlowCollector.emit. invokeSuspend saves the resume value, sets the
 * sign bit of label to flag a resumption and re-enters emit with this object and a null value.
 */
package app.scan.flow;

import app.settings2.SwitchFlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceContinuation extends ContinuationImpl {

   public Object result;
   public int label;
   public final SwitchFlowCollector collector;


   public SourceContinuation(SwitchFlowCollector collector, Continuation completion) {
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
