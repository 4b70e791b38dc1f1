/*
 * A Hilt view model that exposes the settings repository and analytics for ConsentGrantHandler to
 * use. consentState is seeded on creation from getRealTimeEnabled on IO, and the handler later
 * posts true to it.
 */
package app.consent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import app.continuation.AvSettingsRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.analytics.AnalyticsUtil

@HiltViewModel
class AvOnboardingViewModel @Inject constructor(
    val avSettingsRepo: AvSettingsRepository,
    val analyticsUtil: AnalyticsUtil
) : ViewModel() {

    val consentState = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs off the main thread.
            consentState.postValue(avSettingsRepo.getRealTimeEnabled())
            consentState.value.toString()
        }
    }
}
