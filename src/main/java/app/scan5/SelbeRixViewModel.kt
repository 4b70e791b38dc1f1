/*
 * Exposes the stored user-consent preference as two LiveData streams, each read with false as the
 * default, for a Compose screen to observe.
 */
package app.scan5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import prefs.keys.PrefKeys
import app.continuation.AvSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import app.campaign.observeKeyWithDefault
import app.analytics.AnalyticsUtil

@HiltViewModel
class SelbeRixViewModel
@Inject constructor(
    val avSettingsRepo: AvSettingsRepository,
    val analyticsUtil: AnalyticsUtil
) : ViewModel()  {

    // Casts each emission to Boolean so observers of this stream receive a typed Boolean value.
    val scanAllowed = avSettingsRepo.dataStore.observeKeyWithDefault(PrefKeys.userConsent, false).map {
        it as Boolean
    }.asLiveData()

    val consentGiven = avSettingsRepo.dataStore.observeKeyWithDefault(PrefKeys.userConsent, false)
        .asLiveData()
}
