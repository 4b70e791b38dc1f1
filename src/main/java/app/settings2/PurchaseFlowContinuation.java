/*
 * Resumes SettingsRepo.loadSettings rather than a migration step. invokeSuspend saves the incoming
 * result, marks label, and re-enters loadSettings with a null first argument and itself as the
 * continuation, returning that call's value.
 */
package app.settings2;

import app.campaign.DataStoreHelper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ee.evralor.security.utils.CampaignInfo;

public final class PurchaseFlowContinuation extends ContinuationImpl {
    public SettingsRepo L$0;
    public CampaignInfo L$1;
    public DataStoreHelper L$2;
    public Object result;
    public int label;
    public final SettingsRepo this$0;

    public PurchaseFlowContinuation(SettingsRepo settingsRepo, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = settingsRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves label's lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        Object flow = this.this$0.loadSettings(null, this);
        return flow;
    }
}
