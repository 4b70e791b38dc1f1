package app.paywall;

import androidx.lifecycle.ViewModelKt;

import bp.a_2;

import kotlinx.coroutines.Dispatchers;

import mp.j0_2;

import no.d0_2;

public final class ViewModelAction implements a_2 {
   public final int $kind$viewModel;
   public final PaywallViewModel viewModel;

   public ViewModelAction(PaywallViewModel viewModel, int kind) {
      this.$kind$viewModel = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      // Kinds 0 and 1 start work on the IO dispatcher and return at once. Any other kind returns
      // screenName instead of unit.
      switch (this.$kind$viewModel) {
         case 0: {
            PaywallViewModel viewModel = this.viewModel;
            j0_2.o(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null, new DismissPaywallJob(viewModel, null), 2);
            return d0_2.a;
         }
         case 1: {
            PaywallViewModel viewModel = this.viewModel;
            j0_2.o(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null, new RestorePurchasesAction(viewModel, null), 2);
            return d0_2.a;
         }
         default:
            return this.viewModel.screenName;
      }
   }
}
