/*
 * Shared stateless collector; emit returns no.d0_2.a immediately without touching the
 * continuation.
 */
package app.collections.readonly;

// Collector that drops all emitted values.
public final class w_2 implements kotlinx.coroutines.flow.FlowCollector {
    public static final w_2 a = new w_2();

    public w_2() {}

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        return no.d0_2.a;
    }
}
