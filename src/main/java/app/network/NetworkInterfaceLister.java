/*
 * Runs as a coroutine body that returns the machine's network interfaces from
 * NetworkInterface.getNetworkInterfaces(); invoke builds a fresh instance through i and runs k on
 * it at once, returning k's result, and any exception, checked ones included, reaches the caller
 * unwrapped.
 */
package app.network;

import kotlin.jvm.functions.Function2;

import java.net.NetworkInterface;

import kotlinx.coroutines.CoroutineScope;

import no.d0_2;

import kotlin.ResultKt;

public final class NetworkInterfaceLister extends uo.i_2 implements Function2<Object, Object, Object> {
   public NetworkInterfaceLister(int arity, kotlin.coroutines.Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final kotlin.coroutines.Continuation i(Object value, kotlin.coroutines.Continuation completion) {
      return new NetworkInterfaceLister(2, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((NetworkInterfaceLister) this.i((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).k(d0_2.a);
   }

   @Override
   public final Object k(Object result) {
      try {
         kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         // getNetworkInterfaces throws the checked SocketException on an I/O error; the catch
         // hands it to sneakyThrow so it leaves k neither declared nor wrapped.
         return NetworkInterface.getNetworkInterfaces();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
