/*
 * Flow that hands collection to a captured MutableStateFlow. It wraps each downstream collector in
 * a SwitchFlowCollector built with 9 when kind is 0 and 13 for any other kind. The wrapper and the
 * caller's continuation are then passed to the state flow's a method.
 */
package app.media2;

import app.settings2.SwitchFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorWrapper implements Flow {
    public final int kind;
    public final MutableStateFlow flow;

    public FlowCollectorWrapper(MutableStateFlow mutableStateFlow, int i) {
        this.kind = i;
        this.flow = mutableStateFlow;
    }

    @Override // Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation2) {
        SwitchFlowCollector collector;
        switch (this.kind) {
            case 0:
                collector = new SwitchFlowCollector(flowCollector, 9);
                this.flow.a(collector, continuation2);
                break;
            default:
                collector = new SwitchFlowCollector(flowCollector, 13);
                this.flow.a(collector, continuation2);
                break;
        }
        // The value from that call is discarded, and collect always returns COROUTINE_SUSPENDED.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
