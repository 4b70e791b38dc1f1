/*
 * A channel flow over upstream d that keeps a three-argument block. Collecting runs an m_2 built
 * from this flow and the collector inside coroutineScope. Re-fusing copies the same block and
 * upstream with new settings.
 */
package app.collections.readonly;

import kotlinx.coroutines.CoroutineScopeKt;

public final class n_2 extends i_2 {

    public n_2(kotlin.jvm.functions.Function3 block,
            kotlinx.coroutines.flow.Flow flow,
            kotlin.coroutines.CoroutineContext context,
            int capacity,
            kotlinx.coroutines.channels.BufferOverflow onBufferOverflow) {
        super(capacity, onBufferOverflow, flow, context);
        // The block is stored as a uo.i_2, so it must be an instance of that type or the cast
        // fails.
        this.e = (uo.i_2)block;
    }

    @Override
    public final g_2 e(kotlin.coroutines.CoroutineContext context, int capacity, kotlinx.coroutines.channels.BufferOverflow onBufferOverflow) {
        // The cast back lets the copy share the same block object.
        return new n_2((kotlin.jvm.functions.Function3)this.e, d, context, capacity, onBufferOverflow);
    }

    @Override
    public final Object j(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation c) {
        Object result = CoroutineScopeKt.coroutineScope(new m_2(this, collector, null), c);
        return result == to.a_2.COROUTINE_SUSPENDED ? result : no.d0_2.a;
    }

    public final uo.i_2 e;
}
