// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads, not served; see MobileAds): the configuration
// of a mediated native ad load.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationNativeAdConfiguration extends MediationAdConfiguration {
    public MediationNativeAdConfiguration(Context context, String bidResponse, Bundle mediationExtras) {
        super(context, bidResponse, mediationExtras);
    }
}
