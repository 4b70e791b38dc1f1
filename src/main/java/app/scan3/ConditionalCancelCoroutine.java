/*
 * Coroutine body that cancels the view model's scan repository work when the captured enabled flag
 * is true, and does nothing otherwise. i copies the flag into a fresh instance for the given
 * completion, and invoke runs that instance's body at once.
 */
package app.scan3;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class ConditionalCancelCoroutine extends uo.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean enabled;
    public final ScanViewModel viewModel;

    public ConditionalCancelCoroutine(ScanViewModel viewModel, kotlin.coroutines.Continuation completion, boolean enabled) {
        super(2, completion);
        this.enabled = enabled;
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation i(Object value, kotlin.coroutines.Continuation completion) {
        boolean enabled = this.enabled;
        return new ConditionalCancelCoroutine(viewModel, completion, enabled);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ConditionalCancelCoroutine coroutine = (ConditionalCancelCoroutine) i((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = no.d0_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = to.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The flag is fixed at construction, so a given instance either always cancels or never
        // does, whatever the scan state is when it runs.
        if (enabled) {
            viewModel.scanRepository.cancel();
        }
        return no.d0_2.a;
    }
}
