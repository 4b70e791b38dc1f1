/*
 * Coroutine body that, run with a CoroutineScope and a Continuation, sends LoadingState.INSTANCE
 * to the MainActivity's view model through onEvent and finishes without suspending.
 */
package app.startup2;

import app.navigation2.LoadingState;
import ee.evralor.security.MainActivity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class InitialNavigationTask extends uo.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainActivity activity;

    public InitialNavigationTask(final MainActivity activity, final kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation i(final Object value, final kotlin.coroutines.Continuation completion) {
        final InitialNavigationTask navigationLauncher = new InitialNavigationTask(activity, completion);
        return navigationLauncher;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // invoke builds a new instance through i and runs its k, so each launch starts from a
        // fresh object holding the same activity.
        return ((InitialNavigationTask)i((CoroutineScope)p1, (kotlin.coroutines.Continuation)p2)).k(no.d0_2.a);
    }

    @Override
    public final Object k(final Object obj) {
        final MainActivity activity = this.activity;
        final Object coroutine_SUSPENDED = to.a_2.COROUTINE_SUSPENDED;
        // A failure carried in obj is rethrown here, before any event is sent.
        ResultKt.throwOnFailure(obj);
        final int flags = MainActivity.DEFAULT_FLAGS;
        activity.getViewModel().onEvent(LoadingState.INSTANCE);
        return no.d0_2.a;
    }
}
