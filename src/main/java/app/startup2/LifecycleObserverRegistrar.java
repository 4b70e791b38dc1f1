/*
 * Coroutine body that removes a given LifecycleEventObserver from the process-wide lifecycle
 * obtained from ProcessLifecycleOwner. invoke creates a copy through i that holds the same
 * observer and runs its k. k rethrows any failure carried in obj, removes the observer, and
 * completes without suspending.
 */
package app.startup2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class LifecycleObserverRegistrar extends uo.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.lifecycle.LifecycleEventObserver observer;

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((LifecycleObserverRegistrar)i((CoroutineScope)p1, (kotlin.coroutines.Continuation)p2)).k(no.d0_2.a);
    }

    @Override
    public final Object k(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        androidx.lifecycle.LifecycleOwner lifecycleProcess = androidx.lifecycle.ProcessLifecycleOwner.get();
        // androidx Lifecycle ignores removal of an observer that is not registered, so running
        // this body a second time has no further effect.
        androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().removeObserver(observer);
        return no.d0_2.a;
    }

    public LifecycleObserverRegistrar(final androidx.lifecycle.LifecycleEventObserver observer, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.observer = observer;
    }

    @Override
    public final kotlin.coroutines.Continuation i(final Object obj, final kotlin.coroutines.Continuation completion) {
        return new LifecycleObserverRegistrar(observer, completion);
    }
}
