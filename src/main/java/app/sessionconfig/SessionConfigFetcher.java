package app.sessionconfig;

import android.util.Log;

import bp.p_2;

import no.d0_2;

import qf.y1_2;

/**
 * Logs a failed remote config fetch. A null message is logged as the text null.
 */
public final class SessionConfigFetcher extends uo.i_2 implements p_2 {
   public Object p$0;

   public SessionConfigFetcher(int arity, so.e_2 completion) {
      super(arity, completion);
   }

   @Override
   public final so.e_2 i(Object value, so.e_2 completion) {
      SessionConfigFetcher fetcher = new SessionConfigFetcher(2, completion);
      fetcher.p$0 = value;
      return fetcher;
   }

   @Override
   public final Object invoke(Object message, Object completion) {
      // Each call gets a fresh instance, so one message never carries over into the next log line.
      SessionConfigFetcher fetcher = (SessionConfigFetcher) this.i((String) message, (so.e_2) completion);
      d0_2 unit = d0_2.a;
      fetcher.k(unit);
      return unit;
   }

   @Override
   public final Object k(Object result) {
      to.a_2 coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
      y1_2.G(result);
      String msg = (String) this.p$0;
      Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + msg);
      return d0_2.a;
   }
}
