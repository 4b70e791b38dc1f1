/*
 * Carries a resumption of MultiCollector.handlePurchaseResult, with fields that can hold a
 * MultiCollector and a UiEvent.
 */
package app.paywall;

import app.cleaner.MultiCollector;

import app.event.UiEvent;

public final class OfferingConfigContinuation extends uo.c_2 {
   public MultiCollector L$0;
   public UiEvent L$1;
   public Object result;
   public int label;
   public final MultiCollector this$0;

   public OfferingConfigContinuation(MultiCollector receiver, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.this$0 = receiver;
   }

   @Override
   public final Object k(Object result) {
      this.result = result;
      // The sign bit is ORed into label, keeping its lower bits, before handlePurchaseResult is
      // called again with null and this object.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.handlePurchaseResult(null, this);
   }
}
