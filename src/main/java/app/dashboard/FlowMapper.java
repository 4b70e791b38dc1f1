/*
 * Wraps an upstream Flow so that collecting it sends values through a StepCollector placed around
 * the downstream collector. The mode picks which StepCollector kind is built, and each collect
 * delegates to the upstream's collect with that wrapper and the caller's continuation. The result
 * is the COROUTINE_SUSPENDED marker when the upstream suspends, and d0_2.a otherwise.
 */
package app.dashboard;

import no.d0_2;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import to.a_2;

public final class FlowMapper implements kotlinx.coroutines.flow.Flow {
    public final int mode;
    public final kotlinx.coroutines.flow.Flow upstream;

    /**
     * The mode is stored as given with no range check; any value outside 0 to 4 behaves like the
     * default branch.
     */
    public FlowMapper(kotlinx.coroutines.flow.Flow upstream, int mode) {
        this.mode = mode;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Each mode wraps the collector in a StepCollector of a fixed kind.
        switch (this.mode) {
            case 0: {
                StepCollector stepCollector = new StepCollector(collector, 0);
                Object collected = this.upstream.collect(stepCollector, continuation);
                // A suspended upstream returns the marker itself so the caller suspends too; any
                // other upstream result is replaced by d0_2.a.
                return collected != a_2.COROUTINE_SUSPENDED ? d0_2.a : collected;
            }
            case 1: {
                StepCollector stepCollector = new StepCollector(collector, 1);
                Object collected = this.upstream.collect(stepCollector, continuation);
                return collected != a_2.COROUTINE_SUSPENDED ? d0_2.a : collected;
            }
            case 2: {
                StepCollector stepCollector = new StepCollector(collector, 2);
                Object collected = this.upstream.collect(stepCollector, continuation);
                return collected != a_2.COROUTINE_SUSPENDED ? d0_2.a : collected;
            }
            case 3: {
                // Modes 3 and 4 map to StepCollector kinds 4 and 5 and the default maps to 7, so
                // kinds 3 and 6 are never built by this class.
                StepCollector stepCollector = new StepCollector(collector, 4);
                Object collected = this.upstream.collect(stepCollector, continuation);
                return collected != a_2.COROUTINE_SUSPENDED ? d0_2.a : collected;
            }
            case 4: {
                StepCollector stepCollector = new StepCollector(collector, 5);
                Object collected = this.upstream.collect(stepCollector, continuation);
                return collected != a_2.COROUTINE_SUSPENDED ? d0_2.a : collected;
            }
            default: {
                // For example mode 9 or -1 lands here and wraps the collector with kind 7.
                StepCollector stepCollector = new StepCollector(collector, 7);
                Object collected = this.upstream.collect(stepCollector, continuation);
                return collected != a_2.COROUTINE_SUSPENDED ? d0_2.a : collected;
            }
        }
    }
}
