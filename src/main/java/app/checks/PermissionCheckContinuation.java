/*
 * Continuation state for the suspending PurchaseRepo.runSuspendSafely. When resumed, it stores the
 * incoming result and marks itself as resumed, then calls runSuspendSafely again with itself. It
 * hands back the suspension marker unchanged, or wraps any other value in a ResultHolder.
 */
package app.checks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import runtime.ResultHolder;

public final class PermissionCheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final PurchaseRepo owner;
    public int state;

    public PermissionCheckContinuation(PurchaseRepo checker, Continuation continuation) {
        super(continuation);
        this.owner = checker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells runSuspendSafely that this is a resume of an existing frame,
        // not a new call.
        this.state |= Integer.MIN_VALUE;
        Object runSuspendSafely = PurchaseRepo.runSuspendSafely(this.owner, null, this);
        // The suspension marker has to pass through as-is, so the caller knows the coroutine is
        // still pending.
        if (runSuspendSafely == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return runSuspendSafely;
        }
        return new ResultHolder(runSuspendSafely);
    }
}
