package app.paywall;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import bp.p_2;

import kotlinx.coroutines.CoroutineScope;

import mp.j0_2;

import no.d0_2;

import qf.y1_2;

public final class ToastMessageCoroutine extends uo.i_2 implements p_2 {
   public final MutableState $messageState;
   public final Context $context;
   public final PaywallViewModel $viewModel;

   public ToastMessageCoroutine(MutableState messageState, Context context, PaywallViewModel viewModel, so.e_2 completion) {
      super(2, completion);
      this.$messageState = messageState;
      this.$context = context;
      this.$viewModel = viewModel;
   }

   @Override
   public final so.e_2 i(Object value, so.e_2 completion) {
      return new ToastMessageCoroutine(this.$messageState, this.$context, this.$viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ToastMessageCoroutine coroutine = (ToastMessageCoroutine) this.i((CoroutineScope) scope, (so.e_2) completion);
      d0_2 unit = d0_2.a;
      coroutine.k(unit);
      return unit;
   }

   @Override
   public final Object k(Object result) {
      to.a_2 coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
      y1_2.G(result);
      // The state is read once per run. A null message shows nothing and starts no follow-up work.
      String message = (String) this.$messageState.getValue();
      if (message != null) {
         // Duration 0 is Toast.LENGTH_SHORT.
         Toast.makeText(this.$context, message, 0).show();
         PaywallViewModel viewModel = this.$viewModel;
         // Started only after a toast is shown. It is built from the view model, not the scope
         // this coroutine received.
         j0_2.o(ViewModelKt.getViewModelScope(viewModel), null, null, new FlowCollectionCoroutine(viewModel, null), 3);
      }

      return d0_2.a;
   }
}
