package antivirus.service;

import no.d0_2;
import no.s_2;

import qf.y1_2;

import to.a_2;

import bp.r_2;

import so.e_2;

import uo.i_2;

public final class ServiceStateCoroutine extends i_2 implements r_2 {
   public boolean first;
   public boolean second;
   public boolean third;

   public ServiceStateCoroutine(int arity, e_2 continuation) {
      super(arity, continuation);
   }

   @Override
   public final Object h(Object firstArg, Object secondArg, Object thirdArg, Object completion) {
      boolean firstValue = (Boolean) firstArg;
      boolean secondValue = (Boolean) secondArg;
      boolean thirdValue = (Boolean) thirdArg;
      e_2 continuation = (e_2) completion;
      ServiceStateCoroutine coroutine = new ServiceStateCoroutine(4, continuation);
      coroutine.first = firstValue;
      coroutine.second = secondValue;
      coroutine.third = thirdValue;
      return coroutine.k(d0_2.a);
   }

   @Override
   public final Object k(Object result) {
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      y1_2.G(result);
      boolean first = this.first;
      boolean second = this.second;
      boolean third = this.third;
      return new s_2(first, second, third);
   }
}
