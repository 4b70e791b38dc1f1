package app.paywall;

import bp.a_2;
import bp.p_2;

import kotlinx.coroutines.CoroutineScope;

import no.d0_2;

import qf.y1_2;

/**
 * Wraps a plain action so it can run as a coroutine body.
 */
public final class ActionInvokeCoroutine extends uo.i_2 implements p_2 {
   public final a_2 $action;

   public ActionInvokeCoroutine(a_2 action, so.e_2 completion) {
      super(2, completion);
      this.$action = action;
   }

   @Override
   public final so.e_2 i(Object value, so.e_2 completion) {
      return new ActionInvokeCoroutine(this.$action, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ActionInvokeCoroutine coroutine = (ActionInvokeCoroutine) this.i((CoroutineScope) scope, (so.e_2) completion);
      d0_2 unit = d0_2.a;
      coroutine.k(unit);
      return unit;
   }

   @Override
   public final Object k(Object result) {
      to.a_2 coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
      y1_2.G(result);
      // The action runs synchronously inside k with no suspension, so invoke returns only after it
      // finishes.
      this.$action.invoke();
      return d0_2.a;
   }
}
