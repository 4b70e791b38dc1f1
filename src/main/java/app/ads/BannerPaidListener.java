/*
 * Forwards each paid event of a banner ad to the manager's preferences, which log the AdValue
 * under the "banner" label with the stored ad unit id. The kind 0 branch and the default branch
 * make the same call, so the kind value does not change the outcome.
 */
package app.ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class BannerPaidListener implements OnPaidEventListener {
    public final int kind;
    public final AdManager manager;
    public final String adUnitId;

    public BannerPaidListener(AdManager manager, String adUnitId, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        switch (kind) {
            case 0:
                manager.preferences.logAdRevenue(value, "banner", adUnitId);
                return;
            default:
                manager.preferences.logAdRevenue(value, "banner", adUnitId);
                return;
        }
    }
}
