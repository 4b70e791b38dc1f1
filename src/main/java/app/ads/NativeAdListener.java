/*
 * Handles a failed native ad load. It removes the ad unit id from the manager's pendingRequests
 * and logs the ad purpose and the error message under the "AdManager" tag.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdListener extends AdListener {
    public final AdManager manager;
    public final String adUnitId;
    public final AdPurpose adType;

    public NativeAdListener(AdManager manager, String adUnitId, AdPurpose adType) {
        super();
        this.manager = manager;
        this.adUnitId = adUnitId;
        this.adType = adType;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        manager.pendingRequests.remove(adUnitId);
        Log.e("AdManager", "Native ad failed to load: " + adType + ", error: " + error.getMessage());
    }
}
