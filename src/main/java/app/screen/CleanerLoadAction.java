/*
 * Coroutine body for the cleaner results screen. invoke makes a copy bound to the given
 * continuation and runs it once. k logs a screen view named "CleanerResultsScreen" through
 * AnalyticsUtil, then starts a RateDialogCoroutine in the view model's scope on the IO dispatcher
 * without waiting for it.
 */
package app.screen;

import androidx.lifecycle.ViewModelKt;

import app.analytics.AnalyticsUtil;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

import no.d0_2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import uo.i_2;

public final class CleanerLoadAction extends i_2 implements Function2<Object, Object, Object> {

    public final AnalyticsUtil repository;
    public final CleanerResultsViewModel viewModel;

    public CleanerLoadAction(AnalyticsUtil repository, CleanerResultsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation i(Object value, Continuation continuation) {
        // The scope value is ignored; the copy reuses both captured references with the new
        // continuation.
        return new CleanerLoadAction(repository, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CleanerLoadAction action = (CleanerLoadAction) i((CoroutineScope) p1, (Continuation) p2);
        kotlin.Unit unit = d0_2.a;
        action.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        // Rethrows a failed result before any tracking or launch happens.
        ResultKt.throwOnFailure(result);
        this.repository.trackScreen("CleanerResultsScreen", "");
        CleanerResultsViewModel viewModel = this.viewModel;
        // launch returns at once, so k finishes before the rate dialog coroutine runs, and that
        // job is cancelled along with the view model scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RateDialogCoroutine(viewModel, null));
        return d0_2.a;
    }
}
