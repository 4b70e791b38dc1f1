/*
 * Combines two Boolean values into their logical AND as a suspend function of three arguments, the
 * third being the continuation. invoke unboxes both values into a fresh instance and runs
 * invokeSuspend at once, so the result comes back directly without suspending.
 */
package app.scan.flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;

public final class ConjunctionLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {

   public boolean left;
   public boolean right;

   public ConjunctionLambda(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      boolean leftValue = ((Boolean)first).booleanValue();
      boolean rightValue = ((Boolean)second).booleanValue();
      Continuation continuation = (Continuation)third;
      ConjunctionLambda lambda = new ConjunctionLambda(3, continuation);
      lambda.left = leftValue;
      lambda.right = rightValue;
      Unit unit = Unit.INSTANCE;
      return lambda.invokeSuspend(unit);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // With Unit passed in from invoke there is no failure to rethrow.
      ResultKt.throwOnFailure(result);
      boolean leftValue = this.left;
      // For example, left true and right false yields false, returned boxed.
      return leftValue && this.right;
   }
}
