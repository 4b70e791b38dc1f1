/*
 * Shared constants and two static flow helpers. The first builds an s_2 from its arguments, runs
 * it through o0.b.D in an h2 built from the caller's continuation and context, and reports either
 * suspension or completion. The second turns default flags into concrete fusion settings before
 * delegating to the receiver.
 */
package app.collections.readonly;

import mp.h2;

// Internal Java parts for flow helpers.
public abstract class c_2 {
    public static final kotlin.coroutines.Continuation[] a = new kotlin.coroutines.Continuation[0];

    /**
     * Two separate shared instances labelled NULL and UNINITIALIZED.
     */
    public static final a8.a_2 b_3 = new a8.a_2(8, "NULL", false);
    public static final a8.a_2 c = new a8.a_2(8, "UNINITIALIZED", false);

    public static final Object a(
            kotlin.jvm.functions.Function0 owner,
            kotlin.jvm.functions.Function3 consumer,
            kotlinx.coroutines.flow.FlowCollector collector,
            kotlin.coroutines.Continuation continuation,
            kotlinx.coroutines.flow.Flow[] collectUnchecked) {
        s_2 state = new s_2(owner, consumer, collector, null, collectUnchecked);
        h2 scope = new h2(continuation.getContext(), continuation, 1);
        Object result = o0.b.D(scope, scope, state);
        // The suspension marker is passed back unchanged so the caller suspends; any other result
        // becomes no.d0_2.a.
        return result == to.a_2.COROUTINE_SUSPENDED ? result : no.d0_2.a;
    }

    // Applies the defaults selected by the bits of flags, then fuses the flow.
    public static kotlinx.coroutines.flow.Flow b(
            u_2 receiver,
            kotlinx.coroutines.CoroutineDispatcher context,
            int capacity,
            kotlinx.coroutines.channels.BufferOverflow onBufferOverflow,
            int flags) {
        // default context?
        kotlin.coroutines.CoroutineContext fusedContext = (flags & 1) != 0 ? so.k_2.a : context;

        // default capacity?
        if ((flags & 2) != 0) capacity = -3;

        // default overflow?
        if ((flags & 4) != 0) onBufferOverflow = kotlinx.coroutines.channels.BufferOverflow.SUSPEND;

        // For example, flags 6 keeps the given context but forces capacity -3 and SUSPEND
        // overflow.
        return receiver.c(fusedContext, capacity, onBufferOverflow);
    }

}
