/*
 * Takes each ObservedEvent as a two-argument suspend callback and converts it to a string, which
 * is then discarded. invoke builds a new instance through create, which stores the event, then
 * runs invokeSuspend once. It returns Unit whatever invokeSuspend gives back.
 */
package app.scan.flow;

import java.util.Objects;

import events.ObservedEvent;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class EventConsumerA extends SuspendLambda implements Function2<Object, Object, Object> {

   public Object event;


   public EventConsumerA(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      EventConsumerA lambda = new EventConsumerA(2, completion);
      lambda.event = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      ObservedEvent eventValue = (ObservedEvent)first;
      Continuation continuation = (Continuation)second;
      // A fresh instance per call keeps each event apart from this one.
      EventConsumerA created = (EventConsumerA)this.create(eventValue, continuation);
      Unit unit = Unit.INSTANCE;
      created.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The text is not kept, and a null event becomes "null" rather than throwing.
      Objects.toString((ObservedEvent)this.event);
      return Unit.INSTANCE;
   }
}
