/*
 * Serves as both the paid-event listener and the reward listener for full-screen ads, with kind
 * choosing the branch. On a reward, kind 2 only drops the ad from the manager's rewardedAds cache,
 * while any other kind first runs the manager's pending callback. On a paid event, kind 1 logs
 * revenue as "interstitial" and every other kind as "rewarded", each with the stored ad unit id.
 */
package app.ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardedPaidListener implements OnPaidEventListener, OnUserEarnedRewardListener {
    public final int kind;
    public final AdManager manager;
    public final String adUnitId;

    public RewardedPaidListener(AdManager manager, String adUnitId, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        switch (kind) {
            case 2:
                {
                    reward.getType();
                    reward.getAmount();
                    manager.rewardedAds.remove(adUnitId);
                    return;
                }
            default:
                {
                    reward.getType();
                    reward.getAmount();
                    AdManager manager = this.manager;
                    kotlin.jvm.functions.Function0 callback = manager.pendingCallback;
                    // The callback runs before the cache removal, so the caller resumes while the
                    // ad entry still exists. A null callback is skipped and only the removal
                    // happens.
                    if (callback != null) {
                        callback.invoke();
                    }
                    manager.rewardedAds.remove(adUnitId);
                    return;
                }
        }
    }

    @Override
    public void onPaidEvent(AdValue value) {
        // Kind 1 is the only case labelled interstitial. Kind 0 and the default both log as
        // rewarded; for example, kind 2 logs as rewarded.
        switch (kind) {
            case 0:
                manager.preferences.logAdRevenue(value, "rewarded", adUnitId);
                return;
            case 1:
                manager.preferences.logAdRevenue(value, "interstitial", adUnitId);
                return;
            default:
                manager.preferences.logAdRevenue(value, "rewarded", adUnitId);
                return;
        }
    }
}
