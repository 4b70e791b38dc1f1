/*
 * Wraps the upstream flow d. Fusing via e builds a new j_2 over the same upstream with the new
 * context, capacity and overflow. h exposes that upstream, and j hands the collector directly to
 * d.a.
 */
package app.collections.readonly;

// Channel flow that collects straight from its upstream flow.
public final class j_2 extends i_2 {

    /**
     * The mask bits differ from c_2.b. Bit 2 selects context so.k_2.a, bit 4 selects capacity -3,
     * and bit 8 selects SUSPEND. For example, mask 12 keeps the context but forces -3 and SUSPEND.
     */
    public j_2(kotlinx.coroutines.flow.Flow flow, kotlinx.coroutines.CoroutineDispatcher context, int capacity, kotlinx.coroutines.channels.BufferOverflow onBufferOverflow, int mask) {
        super(
                (mask & 4) != 0 ? -3 : capacity,
                (mask & 8) != 0 ? kotlinx.coroutines.channels.BufferOverflow.SUSPEND : onBufferOverflow,
                flow,
                (mask & 2) != 0 ? so.k_2.a : context
        );
    }

    public j_2(int capacity, kotlinx.coroutines.channels.BufferOverflow onBufferOverflow, kotlinx.coroutines.flow.Flow flow, kotlin.coroutines.CoroutineContext context) {
        super(capacity, onBufferOverflow, flow, context);
    }

    @Override
    public final g_2 e(kotlin.coroutines.CoroutineContext context, int capacity, kotlinx.coroutines.channels.BufferOverflow onBufferOverflow) {
        // Only the settings change; the upstream d is shared with this instance.
        return new j_2(capacity, onBufferOverflow, d, context);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow h() {
        return d;
    }

    @Override
    public final Object j(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation c) {
        Object result = d.a(collector, c);
        // Suspension is passed through; completion is reported as no.d0_2.a.
        return result == to.a_2.COROUTINE_SUSPENDED ? result : no.d0_2.a;
    }
}
