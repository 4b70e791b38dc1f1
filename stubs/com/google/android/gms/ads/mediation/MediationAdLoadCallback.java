// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads, not served; see MobileAds): how a mediation
// adapter reports the end of its load.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT ad);

    void onFailure(AdError error);
}
