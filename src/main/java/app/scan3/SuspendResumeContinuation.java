/*
 * Continuation that, when resumed, saves the result and sets the top bit of resultState. It then
 * calls the delegate's a method again, passing null and itself.
 */
package app.scan3;

import g2.b4_2;

public final class SuspendResumeContinuation extends uo.c_2 {
    public b4_2 pendingOwner;
    public Object result;
    public int resultState;
    public final b4_2 delegate;

    public SuspendResumeContinuation(b4_2 delegate, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        resultState |= 0x80000000;
        return delegate.a(null, this);
    }
}
