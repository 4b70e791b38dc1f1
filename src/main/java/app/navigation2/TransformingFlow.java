/*
 * Flow that collects its upstream through a NavStartCollector, which wraps the downstream
 * collector together with kind 0 and the view model owner.
 */
package app.navigation2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow implements Flow {

    public final Flow upstream;
    public final NavigationViewModel owner;

    public TransformingFlow(Flow upstream, NavigationViewModel owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = upstream.collect(new NavStartCollector(collector, 0, owner), continuation);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends; any other upstream
        // result becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
