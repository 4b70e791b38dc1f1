/*
 * Holds the suspension state of BreachNetworkRepository.fetchBreachesByEmail. Resuming records the
 * result, marks the label and calls that method again with a null argument and this object,
 * wrapping a non-suspended value in a ResultHolder.
 */
package breach2;

import core.ResultHolder;

import kotlin.coroutines.Continuation;

public final class ReadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final BreachNetworkRepository repository;

   public ReadContinuation(BreachNetworkRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks the call as a resumption of this continuation
      this.label |= Integer.MIN_VALUE;
      result = this.repository.fetchBreachesByEmail(null, this);
      return result == to.a_2.COROUTINE_SUSPENDED ? result : new ResultHolder(result);
   }
}
