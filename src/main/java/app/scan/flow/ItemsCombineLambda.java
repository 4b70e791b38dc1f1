/*
 * Combines a network fingerprint, a list of items and a flag into a SecurityState, and each
 * combination also starts a notification about that fingerprint. invoke copies the three values
 * into a fresh instance bound to the same repository and runs invokeSuspend directly, so the new
 * state is returned without suspending. The notification runs in the repository's scope and is
 * never awaited.
 */
package app.scan.flow;

import java.util.List;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function4;

import app.network.NetworkFingerprint;

import kotlin.ResultKt;

public final class ItemsCombineLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

   public NetworkFingerprint fingerprint;
   public List items;
   public boolean flag;
   public final NetworkSecurityRepository repository;

   public ItemsCombineLambda(NetworkSecurityRepository repository, Continuation completion) {
      super(4, completion);
      this.repository = repository;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth) {
      NetworkFingerprint fingerprintValue = (NetworkFingerprint)first;
      List itemsValue = (List)second;
      boolean flagValue = ((Boolean)third).booleanValue();
      Continuation continuation = (Continuation)fourth;
      ItemsCombineLambda lambda = new ItemsCombineLambda(this.repository, continuation);
      lambda.fingerprint = fingerprintValue;
      lambda.items = itemsValue;
      lambda.flag = flagValue;
      Unit unit = Unit.INSTANCE;
      return lambda.invokeSuspend(unit);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      NetworkFingerprint fingerprintValue = this.fingerprint;
      List itemsValue = this.items;
      boolean flagValue = this.flag;
      NetworkSecurityRepository owner = this.repository;
      // The coroutine captures the fingerprint of this emission, so each combined value gets its
      // own notification.
      NotifyNetworkChangeCoroutine notifyCoroutine = new NotifyNetworkChangeCoroutine(owner, fingerprintValue);
      // launch returns its job at once, and with DEFAULT start the coroutine is dispatched in the
      // repository scope rather than finishing before the state is built.
      BuildersKt.launch(owner.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> notifyCoroutine.invoke(continuation));
      // The list is passed on as given, so an empty list still yields a SecurityState.
      return new SecurityState(fingerprintValue, itemsValue, flagValue);
   }
}
