package app.checks;

import coroutineimpl.Continuation2;

public final class StatusContinuation extends Continuation2 {
    public final SecurityAuditPermHandler owner;
    public Object result;
    public int state;

    public StatusContinuation(SecurityAuditPermHandler owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the resumed value and sets the top bit of state to mark a resume. It then re-enters
     * checkPermissions with this same continuation.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.checkPermissions(this);
    }
}
