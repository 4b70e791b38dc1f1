package app.collections.readonly;

import mp.h2;

// Internal Java parts for flow helpers.
public abstract class c_2 {
    /**
     * A single shared empty array, so callers needing none do not allocate one.
     */
    public static final so.e_2[] a = new so.e_2[0];

    public static final a8.a_2 b_3 = new a8.a_2(8, "NULL", false);
    public static final a8.a_2 c = new a8.a_2(8, "UNINITIALIZED", false);

    public static final Object a(
            bp.a_2 owner,
            bp.q_2 consumer,
            pp.i_2 collector,
            so.e_2 continuation,
            pp.h_2[] collectUnchecked) {
        s_2 state = new s_2(owner, consumer, collector, null, collectUnchecked);
        h2 scope = new h2(continuation.getContext(), continuation, 1);
        // Runs the state in a new scope built on the caller's continuation and its context.
        Object result = o0.b.D(scope, scope, state);
        // A suspension marker is passed through; a finished run returns d0_2.a.
        return result == to.a_2.COROUTINE_SUSPENDED ? result : no.d0_2.a;
    }

    // Applies the defaults selected by the bits of flags, then fuses the flow.
    public static pp.h_2 b(
            u_2 receiver,
            mp.b0_2 context,
            int capacity,
            op.a_2 onBufferOverflow,
            int flags) {
        // default context?
        so.j_2 fusedContext = (flags & 1) != 0 ? so.k_2.a : context;

        // default capacity?
        if ((flags & 2) != 0) capacity = -3;

        // default overflow?
        if ((flags & 4) != 0) onBufferOverflow = op.a_2.SUSPEND;

        // For example, flags 6 keeps the given context but forces capacity -3 and SUSPEND before
        // fusing.
        return receiver.c(fusedContext, capacity, onBufferOverflow);
    }

}
