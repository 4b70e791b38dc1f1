// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads, not served; see MobileAds): the configuration
// of a mediated rewarded ad load.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationRewardedAdConfiguration extends MediationAdConfiguration {
    public MediationRewardedAdConfiguration(Context context, String bidResponse, Bundle mediationExtras) {
        super(context, bidResponse, mediationExtras);
    }
}
