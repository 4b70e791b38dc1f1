/*
 * Holds the paused state of SubscriptionManager.buildSubscriptionEvent: saved customer and
 * entitlement info, a long, the last result and a step label; k resumes that call with itself.
 */
package app.billing;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;

import uo.c_2;

public final class EntitlementContinuation extends c_2 {
    public CustomerInfo L$1;
    public EntitlementInfo L$2;
    public long J$0;
    public Object result;
    public int label;
    public final SubscriptionManager this$0;
    public EntitlementContinuation(SubscriptionManager subscriptionManager, c_2 continuation) {
        super(continuation);
        this.this$0 = subscriptionManager;
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        // OR-ing in the sign bit leaves label negative for any step it held, so the resumed call
        // sees a value unlike any plain step number.
        this.label |= Integer.MIN_VALUE;
        return SubscriptionManager.buildSubscriptionEvent(this.this$0, null, this);
    }
}
