/*
 * Stores the consent flag through privacySettingsRepo, then sends Firebase Analytics a four-entry
 * consent map and switches Facebook advertiser ID collection on or off to match. Analytics
 * storage, ad storage and ad user data are granted in both branches.
 */
package app.settings

import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType

/**
 * Saves the consent choice and passes it on to analytics and the Facebook SDK.
 * Ad personalization is only granted when consent is given.
 */
class UpdateConsentCoroutine(
    val viewModel: SettingsViewModel,
    val enabled: Boolean,
) {
    suspend fun run() {
        // The flag is saved first, so the stored value is already updated even if a later
        // analytics or SDK call throws.
        viewModel.privacySettingsRepo.setFlag(enabled)
        val adPersonalization = ConsentType.AD_PERSONALIZATION
        val adUserData = ConsentType.AD_USER_DATA
        val adStorage = ConsentType.AD_STORAGE
        val granted = ConsentStatus.GRANTED
        val analyticsStorage = ConsentType.ANALYTICS_STORAGE
        // For example, enabled = false still sends GRANTED for three consent types, sends DENIED
        // only for AD_PERSONALIZATION, and turns advertiser ID collection off.
        if (enabled) {
            val analytics = viewModel.analytics
            val consent = mapOf(
                analyticsStorage to granted,
                adStorage to granted,
                adUserData to granted,
                adPersonalization to granted
            )
            consent.toString()
            analytics.firebaseAnalytics.setConsent(consent)
            com.facebook.FacebookSdk.setAdvertiserIDCollectionEnabled(true)
        } else {
            val analytics = viewModel.analytics
            val consent = mapOf(
                analyticsStorage to granted,
                adStorage to granted,
                adUserData to granted,
                adPersonalization to ConsentStatus.DENIED
            )
            consent.toString()
            analytics.firebaseAnalytics.setConsent(consent)
            com.facebook.FacebookSdk.setAdvertiserIDCollectionEnabled(false)
        }
    }
}
