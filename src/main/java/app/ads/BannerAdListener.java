/*
 * Reacts to the load result of one banner AdView. A successful load stores the view in the
 * manager's nativeAds map under its ad unit id, replacing any earlier entry for that id. Only
 * after that does it attach a paid-event listener that reports revenue with the placement string.
 * A failed load changes no state.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class BannerAdListener extends AdListener {
    public final AdPurpose adType;
    public final AdManager manager;
    public final String adUnitId;
    public final AdView adView;
    public final String placement;

    public BannerAdListener(AdPurpose adType, AdManager manager, String adUnitId, AdView adView, String placement) {
        super();
        this.adType = adType;
        this.manager = manager;
        this.adUnitId = adUnitId;
        this.adView = adView;
        this.placement = placement;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Objects.toString(adType);
    }

    @Override
    public final void onAdLoaded() {
        Objects.toString(adType);
        AdManager manager = this.manager;
        ConcurrentHashMap nativeAds = manager.nativeAds;
        BaseAdView adView = this.adView;
        nativeAds.put(adUnitId, adView);
        // BannerPaidListener records this placement string in the ad unit id slot of its revenue
        // log. It labels every kind as a banner, so the 1 passed here does not change what is
        // logged.
        adView.setOnPaidEventListener(new BannerPaidListener(manager, placement, 1));
    }
}
