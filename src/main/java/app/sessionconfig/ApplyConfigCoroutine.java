/*
 * Applies one key's value to the receiver it is given, then calls
 * DeleteActionFactory.onPreferencesEdited with that receiver. i makes a new copy with the same
 * value, key and factory and stores its argument as receiver, which k reads, so k depends on i
 * running first; invoke does both in that order and returns Unit.
 */
package app.sessionconfig;

import kotlin.jvm.functions.Function2;

import no.d0_2;

import kotlin.ResultKt;

public final class ApplyConfigCoroutine extends uo.i_2 implements Function2<Object, Object, Object> {
   public Object receiver;
   public final Object $value;
   public final m4.e_2 key;
   public final DeleteActionFactory this$0;

   public ApplyConfigCoroutine(Object value, m4.e_2 key, DeleteActionFactory factory, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.$value = value;
      this.key = key;
      this.this$0 = factory;
   }

   @Override
   public final kotlin.coroutines.Continuation i(Object value, kotlin.coroutines.Continuation completion) {
      ApplyConfigCoroutine coroutine = new ApplyConfigCoroutine(this.$value, this.key, this.this$0, completion);
      coroutine.receiver = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      // The first argument is cast to m4.b, so an argument of any other type fails here with
      // ClassCastException.
      ApplyConfigCoroutine coroutine = (ApplyConfigCoroutine) this.i((m4.b) preferences, (kotlin.coroutines.Continuation) completion);
      kotlin.Unit unit = d0_2.a;
      coroutine.k(unit);
      return unit;
   }

   @Override
   public final Object k(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      m4.b receiver = (m4.b) this.receiver;
      Object value = this.$value;
      m4.e_2 key = this.key;
      // A null value removes the key instead of storing it
      if (value != null) {
         receiver.e(key, value);
      } else {
         receiver.d(key);
      }

      // Runs after the edit, so the callback receives the receiver with the key already set or
      // removed.
      DeleteActionFactory.onPreferencesEdited(this.this$0, receiver);
      return d0_2.a;
   }
}
