package app.collections.readonly;

// Flow that can be fused with a context, capacity and overflow strategy.
public interface u_2<T> extends pp.h_2<T> {
    /**
     * Returns a flow that applies these settings, and c_2.b fills in the defaults.
     */
    pp.h_2 c(so.j_2 context, int capacity, op.a_2 onBufferOverflow);
}
