/*
 * Handles the show lifecycle of one full-screen ad: kind 0 means an interstitial and any other
 * kind means a rewarded ad. When the ad appears, its entry is removed from the manager's matching
 * cache, so later lookups for that unit id find nothing. When it is dismissed or fails to show,
 * the manager's pending callback runs first. The ad is then destroyed, with a flag telling
 * destroyAd which kind it was, and a fresh ad for the same unit id is loaded.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final int kind;
    public final AdManager manager;
    public final String adUnitId;

    public FullScreenAdCallback(AdManager manager, String adUnitId, int kind) {
        super();
        this.kind = kind;
        this.manager = manager;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:
                {
                    AdManager manager = this.manager;
                    kotlin.jvm.functions.Function0 pendingCallback = manager.pendingCallback;
                    // The pending callback is optional. When it is null, only the cleanup and
                    // reload below run.
                    if (pendingCallback != null) {
                        pendingCallback.invoke();
                    }
                    String adUnitId = this.adUnitId;
                    // true marks the unit as an interstitial for destroyAd; the rewarded branch
                    // passes false.
                    AdManager.destroyAd(manager, adUnitId, true);
                    // Loading only after destroyAd means the new ad for this unit id is requested
                    // once the old one has been torn down.
                    manager.loadInterstitialAd(adUnitId);
                    return;
                }
            default:
                {
                    AdManager manager = this.manager;
                    kotlin.jvm.functions.Function0 pendingCallback = manager.pendingCallback;
                    if (pendingCallback != null) {
                        pendingCallback.invoke();
                    }
                    String adUnitId = this.adUnitId;
                    AdManager.destroyAd(manager, adUnitId, false);
                    manager.loadRewardedAd(adUnitId);
                    return;
                }
        }
    }

    /**
     * A failed show gets the same handling as a dismissal, so the waiting caller still continues
     * and the unit is refilled. The AdError itself is not examined.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        switch (kind) {
            case 0:
                {
                    AdManager manager = this.manager;
                    kotlin.jvm.functions.Function0 pendingCallback = manager.pendingCallback;
                    if (pendingCallback != null) {
                        pendingCallback.invoke();
                    }
                    String adUnitId = this.adUnitId;
                    AdManager.destroyAd(manager, adUnitId, true);
                    manager.loadInterstitialAd(adUnitId);
                    return;
                }
            default:
                {
                    AdManager manager = this.manager;
                    kotlin.jvm.functions.Function0 pendingCallback = manager.pendingCallback;
                    if (pendingCallback != null) {
                        pendingCallback.invoke();
                    }
                    String adUnitId = this.adUnitId;
                    AdManager.destroyAd(manager, adUnitId, false);
                    manager.loadRewardedAd(adUnitId);
                    return;
                }
        }
    }

    /**
     * Removal happens as soon as the ad is on screen, not at dismissal, so the cache no longer
     * holds an ad that is already showing.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0:
                {
                    manager.interstitialAds.remove(adUnitId);
                    return;
                }
            default:
                {
                    manager.rewardedAds.remove(adUnitId);
                    return;
                }
        }
    }
}
