// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads; play-services-ads is served only as 25.5.0,
// whose classes are in play-services-ads-api, which is not served). No ad is served here: told of an earned reward.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
