package app.paywall;

import bp.a_2;

import kotlinx.coroutines.CoroutineScope;

import mp.j0_2;

import no.d0_2;

public final class ScopeLauncher implements a_2 {
   public final int $kind$productId;
   public final CoroutineScope scope;
   public final String productId;

   public ScopeLauncher(CoroutineScope scope, String productId, int kind) {
      this.$kind$productId = kind;
      this.scope = scope;
      this.productId = productId;
   }

   @Override
   public final Object invoke() {
      // Kind 0 hands the product id to OpenUriJob and any other value hands it to
      // ResolveUriCoroutine, both on the same scope.
      switch (this.$kind$productId) {
         case 0:
            j0_2.o(this.scope, null, null, new OpenUriJob(this.productId, null), 3);
            return d0_2.a;
         default:
            j0_2.o(this.scope, null, null, new ResolveUriCoroutine(this.productId, null), 3);
            return d0_2.a;
      }
   }
}
