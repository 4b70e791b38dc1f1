package app.startup2;

import kotlinx.coroutines.CoroutineScope;

import app.dispatch2.ProcessStateObserver;
import qf.y1_2;

/**
 * Coroutine body that sends whether the state is at least STARTED to the collector, then passes
 * the observer to `a()`.
 */
public final class StartedStateObserver extends uo.i_2 implements bp.p_2 {
    public final op.t_2 collector;
    public final ProcessStateObserver observer;

    public StartedStateObserver(final op.t_2 collector, final ProcessStateObserver observer, final so.e_2 continuation) {
        super(2, continuation);
        this.collector = collector;
        this.observer = observer;
    }

    /**
     * Each call builds a fresh instance bound to the given completion. The value argument is
     * ignored.
     */
    @Override
    public final so.e_2 i(final Object value, final so.e_2 completion) {
        final ProcessStateObserver receiver = observer;
        return new StartedStateObserver(collector, receiver, completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((StartedStateObserver)i((CoroutineScope)p1, (so.e_2)p2)).k(no.d0_2.a);
    }

    @Override
    public final Object k(final Object obj) {
        Object coroutine_SUSPENDED = to.a_2.COROUTINE_SUSPENDED;
        y1_2.G(obj);
        final boolean compareTo = androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.STARTED) >= 0;

        op.t_2 collector = this.collector;
        ((op.s_2)collector).u(compareTo);
        androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);

        return no.d0_2.a;
    }
}
