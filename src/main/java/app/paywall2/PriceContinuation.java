/*
 * Holds the suspended state of SubscriptionOptionsKt.monthlyEquivalentPrice, with slots for a
 * Price and a long kept across suspension.
 */
package app.paywall2;

import com.revenuecat.purchases.models.Price;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PriceContinuation extends ContinuationImpl {
    public Price field0;
    public long result_fetch;
    public Object result_forEach;
    public int label;

    public PriceContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result_forEach = obj;
        // Setting the sign bit lets monthlyEquivalentPrice recognise that it is being resumed, so
        // it reuses these saved fields.
        this.label |= Integer.MIN_VALUE;
        return SubscriptionOptionsKt.monthlyEquivalentPrice(null, null, this);
    }
}
