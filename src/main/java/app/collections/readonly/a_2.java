/*
 * A cancellation exception with a fixed abort message that holds the FlowCollector it concerns and
 * records no stack trace.
 */
package app.collections.readonly;

import java.util.concurrent.CancellationException;

public final class a_2 extends CancellationException {

    public a_2(kotlinx.coroutines.flow.FlowCollector collector) {
        super("Flow was aborted, no more elements needed");
        this.a = collector;
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public final transient kotlinx.coroutines.flow.FlowCollector a;
}
