/*
 * Supplies the native ad load step for InMobi mediation by overriding the load hook of
 * InMobiNativeAd, which receives the four constructor arguments unchanged.
 */
package ads.inmobi

import ads.AdHolder
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration
import com.inmobi.ads.InMobiNative
import inmobi.InMobiAdFactory
import inmobi.InMobiSdkWrapper
import inmobi.base.InMobiNativeAd
import kotlin.jvm.internal.m_2

class NativeAdapter(
    configuration: MediationNativeAdConfiguration,
    mediationAdLoadCallback: MediationAdLoadCallback<*, *>,
    inMobiSdkWrapper: InMobiSdkWrapper,
    factory: InMobiAdFactory,
) :
    InMobiNativeAd(configuration,
        mediationAdLoadCallback,
        inMobiSdkWrapper,
        factory
    ) {
    /**
     * Works like the other InMobi adapters but casts adHolder's object to InMobiNative, setting
     * extras and keywords before load so they apply to that request.
     */
    public override fun internalLoadAd(adHolder: AdHolder) {
        val params = m_2.g(
            mediationAdConfiguration.d,
            mediationAdConfiguration.c,
            "c_google"
        )
        (adHolder.adObject as InMobiNative).setExtras(params.a)
        (adHolder.adObject as InMobiNative).setKeywords("")
        (adHolder.adObject as InMobiNative).load(mediationAdConfiguration.a.toByteArray())
    }
}
