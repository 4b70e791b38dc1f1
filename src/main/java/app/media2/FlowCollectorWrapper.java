package app.media2;

import app.settings2.SwitchFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import pp.g1_2;
import pp.h_2;
import pp.i_2;

/**
 * Wraps each downstream collector in a SwitchFlowCollector before collecting the upstream flow.
 * Mode 9 is used for kind 0 and 13 otherwise.
 */
public final class FlowCollectorWrapper implements h_2 {
    public final int kind;
    public final g1_2 flow;

    public FlowCollectorWrapper(g1_2 mutableStateFlow, int i) {
        this.kind = i;
        this.flow = mutableStateFlow;
    }

    @Override // pp.h_2
    public final Object a(i_2 flowCollector, Continuation continuation2) {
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
        // The upstream call's return value is not used, and the caller always receives
        // COROUTINE_SUSPENDED.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
