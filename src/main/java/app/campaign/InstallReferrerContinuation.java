/*
 * Holds the suspended state of CampaignDataManager.processInstallReferrer. It has slots for the
 * manager, the referrer client and the campaign info, kept across suspension along with the resume
 * value.
 */
package app.campaign;

import com.android.installreferrer.api.InstallReferrerClient;

import ee.evralor.security.utils.CampaignInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InstallReferrerContinuation extends ContinuationImpl {
    public CampaignDataManager manager;
    public InstallReferrerClient client;
    public CampaignInfo campaignInfo;
    public Object result_collect;
    public int label;
    public final CampaignDataManager owner;

    public InstallReferrerContinuation(CampaignDataManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result_collect = obj;
        // Setting the sign bit tells processInstallReferrer that it is being re-entered, so it
        // reuses this continuation and its saved fields.
        this.label |= Integer.MIN_VALUE;
        return CampaignDataManager.processInstallReferrer(this.owner, null, this);
    }
}
