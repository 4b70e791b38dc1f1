/*
 * Coroutine body that checks whether the process lifecycle is at least STARTED, passes that flag
 * to the collector's u method, and then adds the ProcessStateObserver to the same lifecycle. The
 * state is read and passed on before the observer is added, so the collector receives the flag
 * before the lifecycle can deliver any events to the observer.
 */
package app.startup2;

import kotlinx.coroutines.CoroutineScope;

import app.dispatch2.ProcessStateObserver;
import kotlin.ResultKt;

public final class StartedStateObserver extends uo.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final op.t_2 collector;
    public final ProcessStateObserver observer;

    public StartedStateObserver(final op.t_2 collector, final ProcessStateObserver observer, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.collector = collector;
        this.observer = observer;
    }

    @Override
    public final kotlin.coroutines.Continuation i(final Object value, final kotlin.coroutines.Continuation completion) {
        final ProcessStateObserver receiver = observer;
        return new StartedStateObserver(collector, receiver, completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((StartedStateObserver)i((CoroutineScope)p1, (kotlin.coroutines.Continuation)p2)).k(no.d0_2.a);
    }

    @Override
    public final Object k(final Object obj) {
        Object coroutine_SUSPENDED = to.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // compareTo >= 0 holds only for STARTED and RESUMED, because State is ordered DESTROYED,
        // INITIALIZED, CREATED, STARTED, RESUMED; for example, CREATED gives false.
        final boolean compareTo = androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.STARTED) >= 0;

        op.t_2 collector = this.collector;
        ((op.s_2)collector).u(compareTo);
        // Adding the observer after the flag is sent keeps that order; adding it first would let
        // lifecycle callbacks run before the collector gets its starting value.
        androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);

        return no.d0_2.a;
    }
}
