// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads, not served; see MobileAds). No ad is served here:
// the banner view (BaseAdView).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
