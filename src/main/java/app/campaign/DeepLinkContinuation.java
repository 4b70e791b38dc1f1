/*
 * Holds the suspended state of CampaignDataManager.parseDeepLink, with a slot for the Uri kept
 * across suspension.
 */
package app.campaign;

import android.net.Uri;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeepLinkContinuation extends ContinuationImpl {
    public Uri uri;
    public Object result_collect;
    public int label;
    public final CampaignDataManager owner;

    public DeepLinkContinuation(CampaignDataManager campaignDataManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = campaignDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj_this) {
        this.result_collect = obj_this;
        // Setting the sign bit lets parseDeepLink recognise a resumption and reuse this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.parseDeepLink(null, this);
    }
}
