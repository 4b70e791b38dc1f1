// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads, not served; see MobileAds): an app-open ad.
// load ends in the callback's onAdFailedToLoad with a no-fill LoadAdError, so no instance is ever made here.
package com.google.android.gms.ads.appopen;

import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

public abstract class AppOpenAd {
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        // No request is made in this stub, while the SDK fetches an ad for the unit id.
        AdLoadCallback.noFill(callback);
    }
}
