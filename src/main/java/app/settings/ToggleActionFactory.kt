/*
 * Applies settings changes that take one argument to SettingsViewModel, picking one by the kind
 * number. Kinds 0 to 2 set the matching LiveData at once and then save to repo on IO. Kind 3 goes
 * through setNotificationsEnabled, and kinds 4 and 5 only write a boolean to a store. Kinds 6 and
 * 7 are the callbacks that ConsentActionFactory's subscription fetch calls. Every branch returns
 * Unit.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.preferences.AccuracyLevel
import app.preferences.CacheInfo
import app.preferences.LocationPrecision
import app.event.EventBus
import app.event.OpenUrlEvent
import com.revenuecat.purchases.CustomerInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Settings callbacks with one argument, selected by kind
class ToggleActionFactory(val viewModel: SettingsViewModel, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val settingValue = p1 as CacheInfo
                // The screen shows the new value before the save finishes; a failed save does not
                // undo it.
                viewModel._retentionPeriod.value = settingValue
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.repo.saveRetentionPeriod(settingValue)
                }
                return Unit
            }
            1 -> {
                val settingValue = p1 as AccuracyLevel
                viewModel._averageSetting.value = settingValue
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.repo.saveAverageSetting(settingValue)
                }
                return Unit
            }
            2 -> {
                val settingValue = p1 as LocationPrecision
                viewModel._locationPrecision.value = settingValue
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.repo.saveLocationPrecision(settingValue)
                }
                return Unit
            }
            3 -> {
                // This passes through the same no-change and permission checks as a direct call.
                viewModel.setNotificationsEnabled(p1 as Boolean)
                return Unit
            }
            4 -> {
                val settingValue = p1 as Boolean
                // Nothing in memory changes here, unlike kinds 0 to 2; only the stored flag is
                // written.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.repo.setCollectionEnabled(settingValue)
                }
                return Unit
            }
            5 -> {
                val settingValue = p1 as Boolean
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.privacySettingsRepo.setFlag(settingValue)
                }
                return Unit
            }
            6 -> {
                val customerInfo = p1 as CustomerInfo
                // When the URL is null nothing opens and no message is shown.
                val authUrl = customerInfo.managementURL
                if (authUrl != null) {
                    // Sending on the channel suspends, so it runs in a coroutine; the receiver of
                    // EventBus.eventChannel opens the URL.
                    viewModel.viewModelScope.launch { EventBus.eventChannel.send(OpenUrlEvent(authUrl)) }
                }
                return Unit
            }
            else -> {
                // Kind 7 and any unknown kind need a String argument, which is shown as a toast
                // through showMessage.
                val settingValue = p1 as String
                viewModel.viewModelScope.launch {
                    viewModel.showMessage(settingValue)
                }
                return Unit
            }
        }
    }
}
