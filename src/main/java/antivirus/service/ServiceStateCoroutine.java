/*
 * Combines three booleans into a Triple, as a coroutine lambda that never suspends. invoke unboxes
 * the three arguments, stores them in a new instance built with arity 4 and the given
 * continuation, and runs k right away. k rethrows a failed result and otherwise returns
 * Triple(first, second, third).
 */
package antivirus.service;

import no.d0_2;
import kotlin.Triple;

import kotlin.ResultKt;

import to.a_2;

import kotlin.jvm.functions.Function4;

import kotlin.coroutines.Continuation;

import uo.i_2;

public final class ServiceStateCoroutine extends i_2 implements Function4<Object, Object, Object, Object, Object> {
   public boolean first;
   public boolean second;
   public boolean third;

   public ServiceStateCoroutine(int arity, Continuation continuation) {
      super(arity, continuation);
   }

   @Override
   public final Object invoke(Object firstArg, Object secondArg, Object thirdArg, Object completion) {
      // Each argument is cast to Boolean and unboxed, so a null argument throws
      // NullPointerException.
      boolean firstValue = (Boolean) firstArg;
      boolean secondValue = (Boolean) secondArg;
      boolean thirdValue = (Boolean) thirdArg;
      Continuation continuation = (Continuation) completion;
      // The fields of this instance are never changed by a call; for example, true, false, true
      // yields Triple(true, false, true) from the new instance.
      ServiceStateCoroutine coroutine = new ServiceStateCoroutine(4, continuation);
      coroutine.first = firstValue;
      coroutine.second = secondValue;
      coroutine.third = thirdValue;
      return coroutine.k(d0_2.a);
   }

   @Override
   public final Object k(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = a_2.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      boolean first = this.first;
      boolean second = this.second;
      boolean third = this.third;
      return new Triple(first, second, third);
   }
}
