package app.sessionconfig;

import bp.p_2;

import no.d0_2;

import qf.y1_2;

/**
 * Writes or removes one preference key, then notifies the factory with the preferences just
 * edited.
 */
public final class ApplyConfigCoroutine extends uo.i_2 implements p_2 {
   public Object receiver;
   public final Object $value;
   public final m4.e_2 key;
   public final DeleteActionFactory this$0;

   public ApplyConfigCoroutine(Object value, m4.e_2 key, DeleteActionFactory factory, so.e_2 completion) {
      super(2, completion);
      this.$value = value;
      this.key = key;
      this.this$0 = factory;
   }

   @Override
   public final so.e_2 i(Object value, so.e_2 completion) {
      ApplyConfigCoroutine coroutine = new ApplyConfigCoroutine(this.$value, this.key, this.this$0, completion);
      coroutine.receiver = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      ApplyConfigCoroutine coroutine = (ApplyConfigCoroutine) this.i((m4.b) preferences, (so.e_2) completion);
      d0_2 unit = d0_2.a;
      coroutine.k(unit);
      return unit;
   }

   @Override
   public final Object k(Object result) {
      to.a_2 coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
      y1_2.G(result);
      m4.b receiver = (m4.b) this.receiver;
      Object value = this.$value;
      m4.e_2 key = this.key;
      // A null value removes the key instead of storing it
      if (value != null) {
         receiver.e(key, value);
      } else {
         receiver.d(key);
      }

      // This runs after the write or removal, so the callback always sees the key in its new
      // state.
      DeleteActionFactory.onPreferencesEdited(this.this$0, receiver);
      return d0_2.a;
   }
}
