/*
 * Launches a coroutine in a given scope for a product ID: kind 0 starts OpenUriJob, and any other
 * kind starts ResolveUriCoroutine.
 */
package app.paywall;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

import no.d0_2;

public final class ScopeLauncher implements Function0 {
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
      switch (this.$kind$productId) {
         case 0:
            // launch returns at once, with the job started in the scope's own context and the
            // default start, so invoke does not wait for the work and returns Unit.
            BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OpenUriJob(this.productId, null));
            return d0_2.a;
         default:
            BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResolveUriCoroutine(this.productId, null));
            return d0_2.a;
      }
   }
}
