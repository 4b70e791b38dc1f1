/*
 * Holds the suspended state of ConsentManager.updateConsent, with slots for the manager and the
 * resume value.
 */
package app.campaign;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WrapperContinuation extends ContinuationImpl {

    public ConsentManager manager;
    public Object scope;
    public int label;
    public final ConsentManager owner;

    public WrapperContinuation(ConsentManager consentManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = consentManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.scope = obj;
        // The sign bit marks this continuation as resumed, so updateConsent reuses it.
        this.label |= Integer.MIN_VALUE;

        return this.owner.updateConsent(false, null, this);
    }
}
