/*
 * Takes each List as a two-argument suspend callback and reads its size, which is then discarded.
 * The no-argument constructor makes an instance with no completion. invoke calls create to get a
 * fresh instance holding the list, runs invokeSuspend once and returns Unit.
 */
package app.scan.flow;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class ItemsSizeLambda extends SuspendLambda implements Function2<Object, Object, Object> {

   public Object items;


   public ItemsSizeLambda() {
      super(2, null);
   }

   public ItemsSizeLambda(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ItemsSizeLambda lambda = new ItemsSizeLambda(2, completion);
      // The list is kept as an Object and cast back only when invokeSuspend runs.
      lambda.items = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      List itemsValue = (List)first;
      Continuation continuation = (Continuation)second;
      ItemsSizeLambda created = (ItemsSizeLambda)this.create(itemsValue, continuation);
      Unit unit = Unit.INSTANCE;
      created.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      ((List)this.items).size();
      return Unit.INSTANCE;
   }
}
