package app.collections.readonly;

// Collector that passes each value on to the wrapped producer.
public final class c0_2 implements kotlinx.coroutines.flow.FlowCollector {

    public c0_2(kotlinx.coroutines.channels.ProducerScope sink) {
        this.a = sink;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation c) {
        Object result = a.send(value, c);
        // A suspension marker is passed through unchanged; any other result becomes d0_2.a.
        return result == to.a_2.COROUTINE_SUSPENDED ? result : no.d0_2.a;
    }

    public final kotlinx.coroutines.channels.ProducerScope a;
}
