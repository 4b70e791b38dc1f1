/*
 * Cancellation exception with a caller-chosen message that skips stack capture by installing an
 * empty trace.
 */
package app.collections.readonly;

import java.util.concurrent.CancellationException;

public final class o_2 extends CancellationException {
    public o_2(String message) {
        super(message);
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
