package app.scan3;

import kotlinx.coroutines.CoroutineScope;

import qf.y1_2;

/**
 * Cancels the scan repository only when enabled is true. Otherwise it completes with no effect.
 */
public final class ConditionalCancelCoroutine extends uo.i_2 implements bp.p_2 {
    public final boolean enabled;
    public final ScanViewModel viewModel;

    public ConditionalCancelCoroutine(ScanViewModel viewModel, so.e_2 completion, boolean enabled) {
        super(2, completion);
        this.enabled = enabled;
        this.viewModel = viewModel;
    }

    @Override
    public final so.e_2 i(Object value, so.e_2 completion) {
        // enabled is carried into the new instance so that instance makes the same decision.
        boolean enabled = this.enabled;
        return new ConditionalCancelCoroutine(viewModel, completion, enabled);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ConditionalCancelCoroutine coroutine = (ConditionalCancelCoroutine) i((CoroutineScope) scope, (so.e_2) completion);
        no.d0_2 unit = no.d0_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        to.a_2 suspended = to.a_2.COROUTINE_SUSPENDED;
        y1_2.G(result);
        if (enabled) {
            viewModel.scanRepository.cancel();
        }
        return no.d0_2.a;
    }
}
