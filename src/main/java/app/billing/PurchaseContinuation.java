/*
 * Keeps the paused state of PurchaseManager.syncPremiumUser, namely a saved manager, the last
 * result and a step label; k stores the result, flags label and calls syncPremiumUser again.
 */
package app.billing;

import uo.c_2;

public final class PurchaseContinuation extends c_2 {
    public PurchaseManager L$0;
    public Object result;
    public int label;
    public final PurchaseManager this$0;
    public PurchaseContinuation(PurchaseManager purchaseManager, c_2 continuation) {
        super(continuation);
        this.this$0 = purchaseManager;
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PurchaseManager.syncPremiumUser(this.this$0, null, this);
    }
}
