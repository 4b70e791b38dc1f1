/*
 * Logs a failed remote-config fetch at error level: i stores the message in a new copy, k reads it
 * back and writes it to the Android log, and invoke runs both in order and returns Unit.
 */
package app.sessionconfig;

import android.util.Log;

import kotlin.jvm.functions.Function2;

import no.d0_2;

import kotlin.ResultKt;

public final class SessionConfigFetcher extends uo.i_2 implements Function2<Object, Object, Object> {
   public Object p$0;

   public SessionConfigFetcher(int arity, kotlin.coroutines.Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final kotlin.coroutines.Continuation i(Object value, kotlin.coroutines.Continuation completion) {
      SessionConfigFetcher fetcher = new SessionConfigFetcher(2, completion);
      fetcher.p$0 = value;
      return fetcher;
   }

   @Override
   public final Object invoke(Object message, Object completion) {
      SessionConfigFetcher fetcher = (SessionConfigFetcher) this.i((String) message, (kotlin.coroutines.Continuation) completion);
      kotlin.Unit unit = d0_2.a;
      fetcher.k(unit);
      return unit;
   }

   @Override
   public final Object k(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      String msg = (String) this.p$0;
      // A message "timeout" logs "Error failing to fetch the remote configs: timeout" under the
      // tag SessionConfigFetcher, and a null message is written as "null".
      Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + msg);
      return d0_2.a;
   }
}
