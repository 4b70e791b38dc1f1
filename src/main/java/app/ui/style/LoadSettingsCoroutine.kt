/*
 * Records onboarding consent by writing two values through the view model's two settings stores.
 */
package app.ui.style

import app.settings3.ConsentKeys
import app.settings2.SettingsKeys
import app.campaign.writeKey

suspend fun loadSettings(viewModel: OnboardingViewModel) {
    viewModel.settingsRepo.dataStore.writeKey(ConsentKeys.TERMS_ACCEPTED, true)
    viewModel.privacySettingsRepo.dataStore.writeKey(SettingsKeys.TERMS_OF_SERVICE_VERSION_KEY, 14)
}
