// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads; play-services-ads is served only as 25.5.0,
// whose classes are in play-services-ads-api, which is not served). No ad is served here: every load ends in
// NO_FILL, this error.
package com.google.android.gms.ads;

/**
 * This stub has no getResponseInfo, which the SDK's LoadAdError has.
 */
public class LoadAdError extends AdError {
    static final LoadAdError NO_FILL = new LoadAdError(
            AdRequest.ERROR_CODE_NO_FILL, "No ad is served in this build.", MobileAds.ERROR_DOMAIN, null);

    public LoadAdError(int code, String message, String domain, AdError cause) {
        super(code, message, domain, cause);
    }
}
