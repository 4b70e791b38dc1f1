package app.startup2;

import kotlinx.coroutines.CoroutineScope;

import qf.y1_2;

/**
 * Coroutine body that hands the stored observer to `g()` and finishes in one step without
 * suspending.
 */
public final class LifecycleObserverRegistrar extends uo.i_2 implements bp.p_2 {
    public final androidx.lifecycle.LifecycleEventObserver observer;

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((LifecycleObserverRegistrar)i((CoroutineScope)p1, (so.e_2)p2)).k(no.d0_2.a);
    }

    @Override
    public final Object k(Object obj) {
        to.a_2 coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
        y1_2.G(obj);
        androidx.lifecycle.LifecycleOwner lifecycleProcess = androidx.lifecycle.ProcessLifecycleOwner.get();
        androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().removeObserver(observer);
        return no.d0_2.a;
    }

    public LifecycleObserverRegistrar(final androidx.lifecycle.LifecycleEventObserver observer, final so.e_2 continuation) {
        super(2, continuation);
        this.observer = observer;
    }

    /**
     * Builds a fresh instance for each start, carrying over the same observer.
     */
    @Override
    public final so.e_2 i(final Object obj, final so.e_2 completion) {
        return new LifecycleObserverRegistrar(observer, completion);
    }
}
