/*
 * Moves every byte queued in the connection's buffer into a local buffer and clears the flushing
 * flag under the connection lock. It then writes and flushes the sink outside that lock. A failure
 * is rethrown after any tracing error is attached as suppressed.
 */
package app.network.http2;

import app.util2.FlowTask;
import bytes.Buffer2;
import tracing.TraceSpan;
import tracing.Tracing;

public final class FlushTask extends FlowTask {
    public final Connection connection;

    public FlushTask(Connection connection2) {
        super(1, connection2);
        this.connection = connection2;
        Tracing.link();
    }

    @Override
    public final void run() {
        Buffer2 toFlush = new Buffer2();
        Tracing.begin();
        TraceSpan span;
        try {
            span = Tracing.current;
            span.getClass();
            Connection connection2;
            synchronized (this.connection.lock) {
                Buffer2 pending = this.connection.buffer;
                // This takes the buffer's whole size rather than only its ready bytes, and keeps
                // no unacked bookkeeping.
                toFlush.write(pending, pending.size);
                connection2 = this.connection;
                connection2.flushing = false;
            }
            connection2.sink.write(toFlush, toFlush.size);
            this.connection.sink.flush();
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
