/*
 * Holds the suspended state of CampaignDataManager.getFacebookCampaignBundle, with slots for the
 * manager and Uri kept across suspension.
 */
package app.campaign;

import android.net.Uri;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReferrerUriContinuation extends ContinuationImpl {
    public CampaignDataManager manager;
    public Uri uri;
    public Object result_forEach;
    public int label;
    public final CampaignDataManager host;

    public ReferrerUriContinuation(CampaignDataManager host, ContinuationImpl continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result_forEach = obj;
        // Setting the sign bit lets getFacebookCampaignBundle tell a resumption from a new call.
        this.label |= Integer.MIN_VALUE;
        return this.host.getFacebookCampaignBundle(null, this);
    }
}
