/*
 * An object of a suspend function type, passed as launch's block. In order, it logs the consent
 * event, writes AV_CONSENT_GIVEN to the data store, and then posts true to consentState.
 */
package app.consent

import prefs.keys.PrefKeys

import kotlinx.coroutines.CoroutineScope

import app.campaign.writeKey

class ConsentGrantHandler(
    private val viewModel: AvOnboardingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.analyticsUtil.logEvent("av_consent_given", mapOf("screen_name" to "AvOnboardingScreen"))
        viewModel.avSettingsRepo.dataStore.writeKey(PrefKeys.AV_CONSENT_GIVEN, true)
        viewModel.consentState.postValue(true)
    }
}
