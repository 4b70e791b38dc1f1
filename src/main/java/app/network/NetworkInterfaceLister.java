package app.network;

import bp.p_2;

import java.net.NetworkInterface;

import kotlinx.coroutines.CoroutineScope;

import no.d0_2;

import qf.y1_2;

public final class NetworkInterfaceLister extends uo.i_2 implements p_2 {
   public NetworkInterfaceLister(int arity, so.e_2 completion) {
      super(arity, completion);
   }

   @Override
   public final so.e_2 i(Object value, so.e_2 completion) {
      return new NetworkInterfaceLister(2, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Returns the result of k, the interface enumeration, rather than unit.
      return ((NetworkInterfaceLister) this.i((CoroutineScope) scope, (so.e_2) completion)).k(d0_2.a);
   }

   @Override
   public final Object k(Object result) {
      try {
         to.a_2 coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
         y1_2.G(result);
         return NetworkInterface.getNetworkInterfaces();
      } catch (Throwable thrown) {
         // A checked SocketException reaches the caller unchanged, not wrapped in a
         // RuntimeException.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased at runtime, so any Throwable passes through without a
      // ClassCastException.
      throw (T) thrown;
   }
}
