/*
 * Wraps a Function0 so it can run as a coroutine body: invoke makes a fresh copy through i
 * carrying the same action, then calls k on it, which runs the action at once without suspending
 * and returns Unit.
 */
package app.paywall;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import no.d0_2;

import kotlin.ResultKt;

public final class ActionInvokeCoroutine extends uo.i_2 implements Function2<Object, Object, Object> {
   public final Function0 $action;

   public ActionInvokeCoroutine(Function0 action, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.$action = action;
   }

   @Override
   public final kotlin.coroutines.Continuation i(Object value, kotlin.coroutines.Continuation completion) {
      return new ActionInvokeCoroutine(this.$action, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ActionInvokeCoroutine coroutine = (ActionInvokeCoroutine) this.i((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
      kotlin.Unit unit = d0_2.a;
      coroutine.k(unit);
      return unit;
   }

   @Override
   public final Object k(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // Exceptions thrown by the action are not caught here, so they propagate to whoever invoked
      // or resumed this body.
      this.$action.invoke();
      return d0_2.a;
   }
}
