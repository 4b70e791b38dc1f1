package util.concurrent;

import java.util.concurrent.Executor;

/**
 * Singleton [Executor] that runs each task synchronously on the calling
 * thread.
 */
public final class DirectExecutor implements Executor {

    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public final void execute(Runnable command) {
        // Nothing is queued. Exceptions from the task reach the caller of execute, and a nested
        // execute runs inside the current one.
        command.run();
    }
}
