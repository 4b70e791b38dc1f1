/*
 * Holds the suspension state of BreachEmailRepository.removeEmail. Resuming stores the result,
 * marks the label and calls removeEmail again with a null argument and this continuation. It
 * returns the suspension marker as is and wraps any other value in a ResultHolder.
 */
package breach2;

import core.ResultHolder;

import kotlin.coroutines.Continuation;

public final class LookupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final BreachEmailRepository repository;
   public BreachEmailRepository savedRepository;
   public String savedEmail;

   public LookupContinuation(BreachEmailRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks the call as a resumption of this continuation
      this.label |= Integer.MIN_VALUE;
      result = this.repository.removeEmail(null, this);
      return result == to.a_2.COROUTINE_SUSPENDED ? result : new ResultHolder(result);
   }
}
