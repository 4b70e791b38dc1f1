/*
 * Keeps the paused state of PurchaseManager.fetchOffering, namely a saved manager, a saved String,
 * the last result and a step label; k flags label and re-enters fetchOffering with itself.
 */
package app.billing;

import uo.c_2;

public final class RestoreContinuation extends c_2 {
    public PurchaseManager L$0;
    public String L$1;
    public Object result;
    public int label;
    public final PurchaseManager this$0;
    public RestoreContinuation(PurchaseManager purchaseManager, c_2 continuation) {
        super(continuation);
        this.this$0 = purchaseManager;
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PurchaseManager.fetchOffering(this.this$0, null, this);
    }
}
