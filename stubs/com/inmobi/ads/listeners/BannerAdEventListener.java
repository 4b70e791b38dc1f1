// Stand-in for the InMobi ads SDK (com.inmobi; Maven Central serves only inmobi-ads 7.2.7 of 2019, which lacks the API
// the copied mediation adapter in ads/inmobi calls). No ad is served here: the events of a banner;
// every load ends in onAdLoadFailed with NO_FILL.
package com.inmobi.ads.listeners;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiAdRequestStatus;

public abstract class BannerAdEventListener {
    /**
     * Only the failure is declared here, while the SDK's listener also reports a successful load.
     */
    public void onAdLoadFailed(InMobiBanner ad, InMobiAdRequestStatus status) {
    }
}
