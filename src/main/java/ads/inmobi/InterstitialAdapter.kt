/*
 * Supplies the interstitial load step for InMobi mediation, overriding the load hook of
 * InMobiInterstitialAd and handing all four constructor arguments unchanged to that base class.
 */
package ads.inmobi

import ads.AdHolder
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.inmobi.ads.InMobiInterstitial
import inmobi.InMobiAdFactory
import inmobi.InMobiSdkWrapper
import inmobi.base.InMobiInterstitialAd
import kotlin.jvm.internal.m_2

class InterstitialAdapter(
    configuration: MediationInterstitialAdConfiguration,
    mediationAdLoadCallback: MediationAdLoadCallback<*, *>,
    inMobiSdkWrapper: InMobiSdkWrapper,
    factory: InMobiAdFactory,
) :
    InMobiInterstitialAd(
        configuration,
        mediationAdLoadCallback,
        inMobiSdkWrapper,
        factory
    ) {
    /**
     * Sets extras from the a field of m_2.g's result, then clears keywords, then loads using the
     * configuration's a converted by toByteArray; each cast to InMobiInterstitial throws
     * ClassCastException if adHolder carries another ad type.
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
