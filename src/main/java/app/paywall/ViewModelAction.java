/*
 * Turns a PaywallViewModel into a no-argument callback whose kind picks the work: 0 launches
 * DismissPaywallJob, 1 launches RestorePurchasesAction, and any other kind returns screenName.
 */
package app.paywall;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

import no.d0_2;

public final class ViewModelAction implements Function0 {
   public final int $kind$viewModel;
   public final PaywallViewModel viewModel;

   public ViewModelAction(PaywallViewModel viewModel, int kind) {
      this.$kind$viewModel = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch (this.$kind$viewModel) {
         case 0: {
            PaywallViewModel viewModel = this.viewModel;
            // Both jobs run on the IO dispatcher within the view model's scope, so they end if the
            // view model is cleared, and invoke returns Unit without waiting for them.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DismissPaywallJob(viewModel, null));
            return d0_2.a;
         }
         case 1: {
            PaywallViewModel viewModel = this.viewModel;
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RestorePurchasesAction(viewModel, null));
            return d0_2.a;
         }
         default:
            return this.viewModel.screenName;
      }
   }
}
