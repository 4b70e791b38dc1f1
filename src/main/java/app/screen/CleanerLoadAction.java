package app.screen;

import androidx.lifecycle.ViewModelKt;

import app.analytics.AnalyticsUtil;

import bp.p_2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import mp.j0_2;

import no.d0_2;

import qf.y1_2;

import so.e_2;

import uo.i_2;

/**
 * Each invoke runs on a fresh instance from i, which copies repository and viewModel; invoke
 * returns unit whatever k returns.
 */
public final class CleanerLoadAction extends i_2 implements p_2 {

    public final AnalyticsUtil repository;
    public final CleanerResultsViewModel viewModel;

    public CleanerLoadAction(AnalyticsUtil repository, CleanerResultsViewModel viewModel, e_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.viewModel = viewModel;
    }

    @Override
    public final e_2 i(Object value, e_2 continuation) {
        return new CleanerLoadAction(repository, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CleanerLoadAction action = (CleanerLoadAction) i((CoroutineScope) p1, (e_2) p2);
        d0_2 unit = d0_2.a;
        action.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        y1_2.G(result);
        // The screen event is recorded first, on whichever thread runs this action. Only the rate
        // dialog work goes to the IO dispatcher.
        this.repository.trackScreen("CleanerResultsScreen", "");
        CleanerResultsViewModel viewModel = this.viewModel;
        j0_2.o(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null, new RateDialogCoroutine(viewModel, null), 2);
        return d0_2.a;
    }
}
