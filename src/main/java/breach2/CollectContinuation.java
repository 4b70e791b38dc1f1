/*
 * Holds the suspension state of BreachEmailRepository.updateEmailsOnServer. On resumption it
 * records the incoming result, marks the label and calls updateEmailsOnServer again, with null for
 * its argument and this object as the continuation. The saved fields are public slots for a
 * repository, an API, a list, a set and an email, and nothing here reads them.
 */
package breach2;

import app.quaberex.api.HibpApi;

import core.ResultHolder;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Set;

public final class CollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final BreachEmailRepository repository;
   public BreachEmailRepository savedRepository;
   public HibpApi savedApi;
   public List savedList;
   public Set savedSet;
   public String savedEmail;

   public CollectContinuation(BreachEmailRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks the call as a resumption of this continuation
      this.label |= Integer.MIN_VALUE;
      result = this.repository.updateEmailsOnServer(null, this);
      // The suspension marker is passed up unchanged so the caller suspends too; any other value
      // comes back wrapped in a ResultHolder.
      return result == to.a_2.COROUTINE_SUSPENDED ? result : new ResultHolder(result);
   }
}
