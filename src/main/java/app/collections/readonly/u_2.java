package app.collections.readonly;

// Flow that can be fused with a context, capacity and overflow strategy.
public interface u_2<T> extends kotlinx.coroutines.flow.Flow<T> {
    /**
     * Returns a flow that applies these settings, and c_2.b fills in the defaults.
     */
    kotlinx.coroutines.flow.Flow c(kotlin.coroutines.CoroutineContext context, int capacity, kotlinx.coroutines.channels.BufferOverflow onBufferOverflow);
}
