/*
 * Pairs a PermissionStatus with a Boolean enabled value to form a DialogState. invoke is the
 * three-argument suspend entry point: it unboxes the flag, stores both inputs in a fresh instance
 * and runs invokeSuspend immediately, so a DialogState is returned without suspending.
 */
package app.scan.flow;

import java.util.Objects;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import model.DialogState;

import app.checks.PermissionStatus;

import kotlin.ResultKt;

public final class SessionEnabledLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {

   public PermissionStatus status;
   public boolean enabled;

   public SessionEnabledLambda(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      PermissionStatus statusValue = (PermissionStatus)first;
      boolean enabledValue = ((Boolean)second).booleanValue();
      Continuation continuation = (Continuation)third;
      SessionEnabledLambda lambda = new SessionEnabledLambda(3, continuation);
      lambda.status = statusValue;
      lambda.enabled = enabledValue;
      Unit unit = Unit.INSTANCE;
      return lambda.invokeSuspend(unit);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      PermissionStatus statusValue = this.status;
      boolean enabledValue = this.enabled;
      // The string is discarded, and a null status is not rejected here but passes through to
      // DialogState.
      Objects.toString(statusValue);
      // DialogState takes the flag boxed, so true becomes a Boolean holding true.
      Boolean boxedEnabled = enabledValue;
      return new DialogState(statusValue, boxedEnabled);
   }
}
