/*
 * Coroutine body that starts loading breach details. invoke copies it for the given continuation
 * and runs it once. k passes TRUE to the view model's loading state, then launches a BreachLoadJob
 * with the stored delay in the view model scope.
 */
package app.theme;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

import no.d0_2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import uo.i_2;

public final class ThemeLoadAction extends i_2 implements Function2<Object, Object, Object> {

    public final BreachDetailViewModel viewModel;
    public final long delay;

    public ThemeLoadAction(BreachDetailViewModel viewModel, long delay, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.delay = delay;
    }

    @Override
    public final Continuation i(Object value, Continuation continuation) {
        return new ThemeLoadAction(viewModel, delay, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ThemeLoadAction action = (ThemeLoadAction) i((CoroutineScope) p1, (Continuation) p2);
        kotlin.Unit unit = d0_2.a;
        action.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        ResultKt.throwOnFailure(result);
        BreachDetailViewModel vm = this.viewModel;
        // Runs before the launch, so loading is updated ahead of any code in BreachLoadJob.
        vm.loading.j(Boolean.TRUE);
        // With an empty extra context the job uses the scope's own dispatcher, and k returns
        // without waiting for it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BreachLoadJob(vm, delay, null));
        return d0_2.a;
    }
}
