package app.startup2;

import app.navigation2.LoadingState;
import ee.evralor.security.MainActivity;

import kotlinx.coroutines.CoroutineScope;

import qf.y1_2;

/**
 * Coroutine body that dispatches LoadingState to the activity's view model.
 */
public final class InitialNavigationTask extends uo.i_2 implements bp.p_2 {
    public final MainActivity activity;

    public InitialNavigationTask(final MainActivity activity, final so.e_2 completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final so.e_2 i(final Object value, final so.e_2 completion) {
        final InitialNavigationTask navigationLauncher = new InitialNavigationTask(activity, completion);
        return navigationLauncher;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((InitialNavigationTask)i((CoroutineScope)p1, (so.e_2)p2)).k(no.d0_2.a);
    }

    @Override
    public final Object k(final Object obj) {
        final MainActivity activity = this.activity;
        final Object coroutine_SUSPENDED = to.a_2.COROUTINE_SUSPENDED;
        y1_2.G(obj);
        final int flags = MainActivity.DEFAULT_FLAGS;
        // Runs without suspending. Each invocation dispatches `LoadingState.INSTANCE` once more.
        activity.getViewModel().dispatch(LoadingState.INSTANCE);
        return no.d0_2.a;
    }
}
