/*
 * A continuation that forwards every resume to a delegate but reports its own fixed context. For
 * stack walking it exposes the delegate as its caller frame.
 */
package app.collections.readonly;

// Continuation wrapper carrying a fixed context.
public final class d0_2 implements kotlin.coroutines.Continuation, kotlin.coroutines.jvm.internal.CoroutineStackFrame {

    public d0_2(kotlin.coroutines.Continuation delegate, kotlin.coroutines.CoroutineContext context) {
        this.a = delegate;
        this.b = context;
    }

    @Override
    public final kotlin.coroutines.jvm.internal.CoroutineStackFrame getCallerFrame() {
        kotlin.coroutines.Continuation d = a;
        // The delegate is returned only when it is a CoroutineStackFrame; otherwise the frame
        // chain ends here with null.
        return d instanceof kotlin.coroutines.jvm.internal.CoroutineStackFrame ? (kotlin.coroutines.jvm.internal.CoroutineStackFrame)d : null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        // This wrapper adds no frame of its own to traces.
        return null;
    }

    @Override
    public final void resumeWith(Object result) {
        a.resumeWith(result);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getContext() {
        return b;
    }

    public final kotlin.coroutines.Continuation a;
    public final kotlin.coroutines.CoroutineContext b;
}
