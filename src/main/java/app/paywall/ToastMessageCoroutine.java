/*
 * Runs as a coroutine body that shows the pending message from a shared state as a toast and then
 * starts FlowCollectionCoroutine in the view model's scope. invoke builds a fresh copy with the
 * same captures and runs it at once, returning Unit.
 */
package app.paywall;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

import no.d0_2;

import kotlin.ResultKt;

public final class ToastMessageCoroutine extends uo.i_2 implements Function2<Object, Object, Object> {
   public final MutableState $messageState;
   public final Context $context;
   public final PaywallViewModel $viewModel;

   public ToastMessageCoroutine(MutableState messageState, Context context, PaywallViewModel viewModel, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.$messageState = messageState;
      this.$context = context;
      this.$viewModel = viewModel;
   }

   @Override
   public final kotlin.coroutines.Continuation i(Object value, kotlin.coroutines.Continuation completion) {
      return new ToastMessageCoroutine(this.$messageState, this.$context, this.$viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ToastMessageCoroutine coroutine = (ToastMessageCoroutine) this.i((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
      kotlin.Unit unit = d0_2.a;
      coroutine.k(unit);
      return unit;
   }

   @Override
   public final Object k(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      String message = (String) this.$messageState.getValue();
      // A null message skips both the toast and the launch, so nothing happens until the state
      // holds text.
      if (message != null) {
         // Duration 0 is Toast.LENGTH_SHORT.
         Toast.makeText(this.$context, message, 0).show();
         PaywallViewModel viewModel = this.$viewModel;
         // The job is tied to the view model's scope, not the caller's, so it is cancelled when
         // that view model is cleared; it starts after show() returns.
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FlowCollectionCoroutine(viewModel, null));
      }

      return d0_2.a;
   }
}
