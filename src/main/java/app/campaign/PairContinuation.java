/*
 * Holds the suspended state of ConsentManager.runConsentFlow, with slots for the two actions and
 * an extra state object kept across suspension.
 */
package app.campaign;

import kotlin.jvm.functions.Function0;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PairContinuation extends ContinuationImpl {
    public Object state;
    public Function0 first;
    public Function0 second;
    public Object arg;
    public int label;
    public final ConsentManager owner;

    public PairContinuation(ConsentManager consentManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = consentManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.arg = obj;
        // Setting the sign bit marks a resumption, so runConsentFlow reuses this continuation and
        // its saved actions.
        this.label |= Integer.MIN_VALUE;
        return ConsentManager.runConsentFlow(owner, null, null, this);
    }
}
