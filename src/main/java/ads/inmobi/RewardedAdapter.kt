/*
 * Supplies the rewarded ad load step for InMobi mediation by overriding the load hook of
 * InMobiRewardedAd, which receives the four constructor arguments unchanged.
 */
package ads.inmobi

import ads.AdHolder
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.inmobi.ads.InMobiInterstitial
import inmobi.InMobiAdFactory
import inmobi.InMobiSdkWrapper
import inmobi.base.InMobiRewardedAd
import kotlin.jvm.internal.m_2

class RewardedAdapter(
    configuration: MediationRewardedAdConfiguration,
    mediationAdLoadCallback: MediationAdLoadCallback<*, *>,
    inMobiSdkWrapper: InMobiSdkWrapper,
    factory: InMobiAdFactory,
) :
    InMobiRewardedAd(
        configuration,
        mediationAdLoadCallback,
        inMobiSdkWrapper,
        factory
    ) {
    /**
     * Casts to InMobiInterstitial rather than a rewarded type, since the InMobi SDK serves
     * rewarded ads through its interstitial class; extras and keywords are set before load.
     */
    public override fun internalLoadAd(adHolder: AdHolder) {
        val params = m_2.g(
            mediationAdConfiguration.d,
            mediationAdConfiguration.c,
            "c_google"
        )
        (adHolder.adObject as InMobiInterstitial).setExtras(params.a)
        (adHolder.adObject as InMobiInterstitial).setKeywords("")
        (adHolder.adObject as InMobiInterstitial).load(mediationAdConfiguration.a.toByteArray())
    }
}
