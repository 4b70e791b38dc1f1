/*
 * Takes each PermissionStatus as a two-argument suspend callback and turns it into a string that
 * is then dropped. invoke goes through create to get a new instance holding the status, runs
 * invokeSuspend once and returns Unit in every case.
 */
package app.scan.flow;

import java.util.Objects;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.checks.PermissionStatus;

import kotlin.ResultKt;

public final class EventConsumerB extends SuspendLambda implements Function2<Object, Object, Object> {

   public Object status;


   public EventConsumerB(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      EventConsumerB lambda = new EventConsumerB(2, completion);
      lambda.status = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      PermissionStatus statusValue = (PermissionStatus)first;
      Continuation continuation = (Continuation)second;
      // Each call works on its own instance, so the status of one call never lands in another.
      EventConsumerB created = (EventConsumerB)this.create(statusValue, continuation);
      Unit unit = Unit.INSTANCE;
      created.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The string is discarded, and a null status yields "null" without an exception.
      Objects.toString((PermissionStatus)this.status);
      return Unit.INSTANCE;
   }
}
