/*
 * Starts a network security scan from NetworkSecurityViewModel. It asks the repository to start
 * observing, then launches a StateCollectionCoroutine in the view model's scope on the IO
 * dispatcher. invoke treats the first argument as the CoroutineScope, builds a fresh instance
 * bound to the same view model, and runs invokeSuspend once, returning Unit.
 */
package app.scan.flow;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;

public final class StartScanLambda extends SuspendLambda implements Function2<Object, Object, Object> {

   public final NetworkSecurityViewModel viewModel;


   public StartScanLambda(NetworkSecurityViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The scope argument is not stored; only the view model carries over to the new instance.
      return new StartScanLambda(this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object first, Object second) {
      StartScanLambda created = (StartScanLambda)this.create((CoroutineScope)first, (Continuation)second);
      Unit unit = Unit.INSTANCE;
      created.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      NetworkSecurityViewModel model = this.viewModel;
      // startObserving runs on the calling coroutine and finishes before the collector is
      // launched.
      model.getRepository().startObserving();
      // The launched job is tied to the view model scope, so it is cancelled with that scope, and
      // it is not awaited here.
      BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new StateCollectionCoroutine(model).invoke(scope, continuation));
      return Unit.INSTANCE;
   }
}
