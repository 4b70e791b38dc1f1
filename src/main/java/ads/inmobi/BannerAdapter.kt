/*
 * Supplies the banner load step for InMobi mediation, overriding the load hook of InMobiBannerAd
 * and passing all four constructor arguments straight to that base class.
 */
package ads.inmobi

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import inmobi.InMobiAdFactory
import inmobi.InMobiBannerWrapper
import inmobi.InMobiSdkWrapper
import inmobi.base.InMobiBannerAd
import kotlin.jvm.internal.m_2

class BannerAdapter(
    configuration: MediationBannerAdConfiguration,
    mediationAdLoadCallback: MediationAdLoadCallback<*, *>,
    inMobiSdkWrapper: InMobiSdkWrapper,
    factory: InMobiAdFactory,
) :
    InMobiBannerAd(
        configuration,
        mediationAdLoadCallback,
        inMobiSdkWrapper,
        factory
    ) {
    /**
     * Configures the wrapped banner in a fixed order: extras from the a field of m_2.g's result,
     * then keywords, then load with the configuration's a converted by toByteArray, so the extras
     * and keywords are already set when loading starts.
     */
    public override fun internalLoadAd(bannerWrapper: InMobiBannerWrapper) {
        val params = m_2.g(mediationAdConfiguration.d, mediationAdConfiguration.c, "c_google")
        bannerWrapper.inMobiBanner.setExtras(params.a)
        bannerWrapper.inMobiBanner.setKeywords("")
        bannerWrapper.inMobiBanner.load(mediationAdConfiguration.a.toByteArray())
    }
}
