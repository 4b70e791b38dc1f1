/*
 * Holds the suspension state of BreachNetworkRepository.executeRequest. On resumption it stores
 * the result, marks the label and calls executeRequest again with a null argument and itself. The
 * suspension marker is returned unchanged, and any other value is wrapped in a ResultHolder.
 */
package breach2;

import core.ResultHolder;

import kotlin.coroutines.Continuation;

public final class WriteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final BreachNetworkRepository repository;
   public BreachNetworkRepository savedRepository;

   public WriteContinuation(BreachNetworkRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks the call as a resumption of this continuation
      this.label |= Integer.MIN_VALUE;
      result = this.repository.executeRequest(null, this);
      return result == to.a_2.COROUTINE_SUSPENDED ? result : new ResultHolder(result);
   }
}
