package app.navigation;

import androidx.lifecycle.ViewModelKt;

import app.navigation2.NavigationViewModel;
import app.navigation2.ScanCompletedLoader;

import kotlinx.coroutines.CoroutineScope;

import mp.j0_2;

import no.d0_2;

import qf.y1_2;

/**
 * Coroutine block that asks the view model to reload scan-completed state. The block does not wait
 * for that work.
 */
public final class SelbeRixRefresh extends uo.i_2 implements bp.p_2 {
    public final NavigationViewModel repository;

    public SelbeRixRefresh(NavigationViewModel repository, so.e_2 completion) {
        super(2, completion);
        this.repository = repository;
    }

    /**
     * The incoming value is ignored; the copy keeps only the repository and the new completion.
     */
    @Override
    public final so.e_2 i(Object value, so.e_2 completion) {
        return new SelbeRixRefresh(this.repository, completion);
    }

    /**
     * Builds a fresh copy and runs its body at once. The body never suspends, so this returns the
     * same value the body does.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        SelbeRixRefresh selbeRixRefresh = (SelbeRixRefresh) i((CoroutineScope) scope, (so.e_2) completion);
        d0_2 unit = d0_2.a;
        selbeRixRefresh.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        to.a_2 coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
        y1_2.G(result);
        NavigationViewModel navigationViewModel = this.repository;
        navigationViewModel.getClass();
        // Starts ScanCompletedLoader on a scope taken from the view model, not on this block's
        // scope. It returns right away.
        j0_2.o(ViewModelKt.getViewModelScope(navigationViewModel), null, null, new ScanCompletedLoader(navigationViewModel, null), 3);
        return d0_2.a;
    }
}
