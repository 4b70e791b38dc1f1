/*
 * Holds the suspension state of BreachNetworkRepository.checkBreaches. On resumption it stores the
 * result, marks the label and calls checkBreaches again with nulls for both arguments and itself
 * as the continuation.
 */
package breach2;

import core.ResultHolder;

import kotlin.coroutines.Continuation;

public final class FlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final BreachNetworkRepository repository;
   public BreachNetworkRepository savedRepository;
   public String firstValue;
   public String secondValue;
   public String thirdValue;

   public FlowContinuation(BreachNetworkRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks the call as a resumption of this continuation
      this.label |= Integer.MIN_VALUE;
      result = this.repository.checkBreaches(null, null, this);
      // The suspension marker goes back unchanged so suspension propagates; a finished value is
      // wrapped in a ResultHolder.
      return result == to.a_2.COROUTINE_SUSPENDED ? result : new ResultHolder(result);
   }
}
