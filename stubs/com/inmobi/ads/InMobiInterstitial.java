// Stand-in for the InMobi ads SDK (com.inmobi; Maven Central serves only inmobi-ads 7.2.7 of 2019, which lacks the API
// the copied mediation adapter in ads/inmobi calls). No ad is served here: an interstitial (also used for
// rewarded ads); load ends in its listener's onAdLoadFailed with NO_FILL.
package com.inmobi.ads;

import android.content.Context;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import java.util.Map;

public class InMobiInterstitial {
    private final InterstitialAdEventListener listener;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Extras and keywords are dropped here, while the InMobi SDK sends them with the ad request.
     */
    public void setExtras(Map<String, String> extras) {
    }

    public void setKeywords(String keywords) {
    }

    public void load(byte[] response) {
        listener.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL));
    }
}
