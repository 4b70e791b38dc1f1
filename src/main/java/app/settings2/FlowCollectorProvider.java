/*
 * Wraps another flow. On collect, it passes the downstream collector wrapped in a
 * SwitchFlowCollector whose mode comes from kind. The mapping is 0→0, 1→2, 2→3, 3→4, 4→5, and any
 * other kind→8, so modes 1, 6 and 7 are never chosen here. The upstream call either returns the
 * suspended marker, which is passed up so the caller suspends, or it completes, and then collect
 * returns Unit.
 */
package app.settings2;

public final class FlowCollectorProvider implements kotlinx.coroutines.flow.Flow {
    /**
     * Kind 5, for example, falls to the default branch and wraps the collector with mode 8.
     */
    public final int kind;
    public final kotlinx.coroutines.flow.Flow flow;

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation2) {
        switch (this.kind) {
            case 0:
                Object result = this.flow.a(new SwitchFlowCollector(collector, 0), continuation2);
                // Any result other than the suspended marker means collection has finished, so
                // Unit is returned instead of the raw value.
                if (result != to.a_2.COROUTINE_SUSPENDED) {
                    return no.d0_2.a;
                }
                return result;
            case 1:
                Object result2 = this.flow.a(new SwitchFlowCollector(collector, 2), continuation2);
                if (result2 != to.a_2.COROUTINE_SUSPENDED) {
                    return no.d0_2.a;
                }
                return result2;
            case 2:
                Object result3 = this.flow.a(new SwitchFlowCollector(collector, 3), continuation2);
                if (result3 != to.a_2.COROUTINE_SUSPENDED) {
                    return no.d0_2.a;
                }
                return result3;
            case 3:
                Object result4 = this.flow.a(new SwitchFlowCollector(collector, 4), continuation2);
                if (result4 != to.a_2.COROUTINE_SUSPENDED) {
                    return no.d0_2.a;
                }
                return result4;
            case 4:
                Object result5 = this.flow.a(new SwitchFlowCollector(collector, 5), continuation2);
                if (result5 != to.a_2.COROUTINE_SUSPENDED) {
                    return no.d0_2.a;
                }
                return result5;
            default:
                Object result6 = this.flow.a(new SwitchFlowCollector(collector, 8), continuation2);
                if (result6 != to.a_2.COROUTINE_SUSPENDED) {
                    return no.d0_2.a;
                }
                return result6;
        }
    }

    public FlowCollectorProvider(kotlinx.coroutines.flow.Flow flow, int i) {
        this.kind = i;
        this.flow = flow;
    }
}
