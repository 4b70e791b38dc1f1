/*
 * Continuation state for SecurityAuditPermHandler.checkPermissions. When resumed, it saves the
 * result, sets the resumed bit and calls checkPermissions again with itself, passing on whatever
 * it returns.
 */
package app.checks;

import kotlin.coroutines.Continuation;

public final class StatusContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SecurityAuditPermHandler owner;
    public Object result;
    public int state;

    public StatusContinuation(SecurityAuditPermHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this frame as resumed, so checkPermissions continues from the saved
        // state and does not start over.
        this.state |= Integer.MIN_VALUE;
        return owner.checkPermissions(this);
    }
}
