/*
 * Packs an enabled flag, a List of items and a Set of tags into a ValueTuple, as a four-argument
 * suspend function whose last argument is the continuation. invoke unboxes the flag, copies the
 * three values into a fresh instance and calls invokeSuspend directly, so the tuple is returned
 * without suspending.
 */
package app.scan.flow;

import java.util.List;

import java.util.Set;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function4;

import model.ValueTuple;

import kotlin.ResultKt;

public final class TagsCombineLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

   public boolean enabled;
   public List items;
   public Set tags;

   public TagsCombineLambda(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth) {
      boolean enabledValue = ((Boolean)first).booleanValue();
      List itemsValue = (List)second;
      Set tagsValue = (Set)third;
      Continuation continuation = (Continuation)fourth;
      TagsCombineLambda lambda = new TagsCombineLambda(4, continuation);
      lambda.enabled = enabledValue;
      lambda.items = itemsValue;
      lambda.tags = tagsValue;
      Unit unit = Unit.INSTANCE;
      return lambda.invokeSuspend(unit);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      boolean enabledValue = this.enabled;
      List itemsValue = this.items;
      Set tagsValue = this.tags;
      // The list and set references go into the tuple as given. For example, enabled false, an
      // empty list and one tag yield a tuple of exactly those three values.
      return new ValueTuple(enabledValue, itemsValue, tagsValue);
   }
}
