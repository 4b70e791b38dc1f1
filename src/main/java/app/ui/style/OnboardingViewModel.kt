/*
 * Holds onboarding state: it exposes terms acceptance as LiveData and analytics consent as a Flow,
 * and keeps both settings stores public for loadSettings to write to.
 */
package app.ui.style

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.settings3.ConsentKeys
import ee.evralor.security.MainApplication
import app.settings2.SettingsRepo
import app.settings2.SettingsStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import app.campaign.observeKeyWithDefault

class OnboardingViewModel(
    applicationContext: MainApplication,
    val settingsRepo: SettingsRepo,
    val privacySettingsRepo: SettingsStore,
) : ViewModel() {
    val termsAccepted: LiveData<Boolean> = settingsRepo.termsAccepted().asLiveData()
    /**
     * Defaults to false when the key is unset; repeated equal values are dropped.
     */
    val analyticsEnabledFlow: Flow<Boolean> =
        settingsRepo.dataStore.observeKeyWithDefault(ConsentKeys.ANALYTICS_ENABLED, false).distinctUntilChanged()
}
