/*
 * Coroutine body that starts a ScanCompletedLoader on the navigation view model's own
 * viewModelScope. invoke makes a fresh copy through i and runs k once with the Unit value. k
 * returns right after launching and does not wait for the loader.
 */
package app.navigation;

import androidx.lifecycle.ViewModelKt;

import app.navigation2.NavigationViewModel;
import app.navigation2.ScanCompletedLoader;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

import no.d0_2;

import kotlin.ResultKt;

public final class SelbeRixRefresh extends uo.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NavigationViewModel repository;

    public SelbeRixRefresh(NavigationViewModel repository, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final kotlin.coroutines.Continuation i(Object value, kotlin.coroutines.Continuation completion) {
        return new SelbeRixRefresh(this.repository, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SelbeRixRefresh selbeRixRefresh = (SelbeRixRefresh) i((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = d0_2.a;
        selbeRixRefresh.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        NavigationViewModel navigationViewModel = this.repository;
        // Throws NullPointerException when repository is null, before anything is launched.
        navigationViewModel.getClass();
        // Launching in viewModelScope ties the loader to the view model's lifetime rather than to
        // this effect's scope. It keeps running if the caller's scope is cancelled and stops when
        // the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(navigationViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScanCompletedLoader(navigationViewModel, null));
        return d0_2.a;
    }
}
