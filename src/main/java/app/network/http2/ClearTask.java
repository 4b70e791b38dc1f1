/*
 * Moves the bytes that the connection's buffer reports as ready into a local buffer, writes them
 * to the connection's sink, then deducts the unacked count it saw from the connection's running
 * total. Tracing begins before the work. On failure, any error raised while reading the current
 * trace span is attached as suppressed and the original throwable is rethrown.
 */
package app.network.http2;

import app.util2.FlowTask;
import bytes.Buffer2;
import tracing.TraceSpan;
import tracing.Tracing;

public final class ClearTask extends FlowTask {
    public final Connection connection;

    public ClearTask(Connection connection2) {
        super(1, connection2);
        this.connection = connection2;
        Tracing.link();
    }

    @Override
    public final void run() {
        Buffer2 toClear = new Buffer2();
        Tracing.begin();
        TraceSpan span;
        try {
            span = Tracing.current;
            span.getClass();
            Connection connection2;
            int unackedClear;
            synchronized (this.connection.lock) {
                Buffer2 pending = this.connection.buffer;
                toClear.write(pending, pending.readyByteCount());
                connection2 = this.connection;
                connection2.clearing = false;
                // The copy, the flag reset and this snapshot happen under one lock, so they
                // describe the same moment. The sink write below then runs without holding that
                // lock.
                unackedClear = connection2.unacked;
            }
            connection2.sink.write(toClear, toClear.size);
            synchronized (this.connection.lock) {
                // Subtracting the snapshot, rather than zeroing, keeps any count added while the
                // write ran; e.g. a snapshot of 5 against a total that grew to 8 meanwhile leaves
                // 3.
                this.connection.unacked -= unackedClear;
            }
        } catch (Throwable th) {
            try {
                Tracing.current.getClass();
            } catch (Throwable suppressed) {
                th.addSuppressed(suppressed);
            }
            throw th;
        }
        span.getClass();
    }
}
