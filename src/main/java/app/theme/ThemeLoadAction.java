package app.theme;

import androidx.lifecycle.ViewModelKt;

import bp.p_2;

import kotlinx.coroutines.CoroutineScope;

import mp.j0_2;

import no.d0_2;

import qf.y1_2;

import so.e_2;

import uo.i_2;

/**
 * Each invoke runs on a fresh instance from i, which copies viewModel and delay.
 */
public final class ThemeLoadAction extends i_2 implements p_2 {

    public final BreachDetailViewModel viewModel;
    public final long delay;

    public ThemeLoadAction(BreachDetailViewModel viewModel, long delay, e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.delay = delay;
    }

    @Override
    public final e_2 i(Object value, e_2 continuation) {
        return new ThemeLoadAction(viewModel, delay, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ThemeLoadAction action = (ThemeLoadAction) i((CoroutineScope) p1, (e_2) p2);
        d0_2 unit = d0_2.a;
        action.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        y1_2.G(result);
        BreachDetailViewModel vm = this.viewModel;
        // Set before the job is started, so loading is already true when BreachLoadJob begins.
        vm.loading.j(Boolean.TRUE);
        // delay is passed through to BreachLoadJob unchanged.
        j0_2.o(ViewModelKt.getViewModelScope(vm), null, null, new BreachLoadJob(vm, delay, null), 3);
        return d0_2.a;
    }
}
