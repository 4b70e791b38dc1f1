/*
 * Holds the suspension state of BreachEmailRepository.addEmail. On resumption it stores the
 * result, marks the label and re-enters addEmail with a null argument and this continuation. The
 * suspension marker passes through, and anything else is wrapped in a ResultHolder.
 */
package breach2;

import core.ResultHolder;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final BreachEmailRepository repository;
   public BreachEmailRepository savedRepository;
   public String savedEmail;

   public ResultContinuation(BreachEmailRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks the call as a resumption of this continuation
      this.label |= Integer.MIN_VALUE;
      result = this.repository.addEmail(null, this);
      return result == to.a_2.COROUTINE_SUSPENDED ? result : new ResultHolder(result);
   }
}
