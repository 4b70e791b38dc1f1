package app.collections.readonly;

import mp.h0_2;

public final class n_2 extends i_2 {

    public n_2(bp.q_2 block,
            pp.h_2 flow,
            so.j_2 context,
            int capacity,
            op.a_2 onBufferOverflow) {
        super(capacity, onBufferOverflow, flow, context);
        // The block must also be a uo.i_2, or this cast throws ClassCastException.
        this.e = (uo.i_2)block;
    }

    @Override
    public final g_2 e(so.j_2 context, int capacity, op.a_2 onBufferOverflow) {
        // Copies keep the same block and upstream flow d.
        return new n_2((bp.q_2)this.e, d, context, capacity, onBufferOverflow);
    }

    @Override
    public final Object j(pp.i_2 collector, so.e_2 c) {
        // Collection runs in a new scope from h0_2.c, and a suspension marker passes through.
        Object result = h0_2.c(new m_2(this, collector, null), c);
        return result == to.a_2.COROUTINE_SUSPENDED ? result : no.d0_2.a;
    }

    public final uo.i_2 e;
}
