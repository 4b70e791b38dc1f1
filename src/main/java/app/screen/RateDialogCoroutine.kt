/*
 * Decides whether to raise the notification prompt by reading three stored booleans, each
 * defaulting to false, and a remote flag. When it shows the prompt it records the shown key, so
 * the prompt appears at most once.
 */
package app.screen

import app.campaign.observeKeyWithDefault
import app.campaign.writeKey
import app.device.AdConfig
import kotlinx.coroutines.flow.first
import app.settings3.ConsentKeys

suspend fun CleanerResultsViewModel.checkRateDialog() {
    val resultDismissed = settingsRepo.dataStore.observeKeyWithDefault(ConsentKeys.rateDialogDismissedKey, false).first()
    val noRateUs = !resultDismissed && AdConfig.getBooleanFlag("result_rate_us_dialog_visibility")

    val dialogShown = settingsRepo.dataStore.observeKeyWithDefault(ConsentKeys.rateDialogShownKey, false).first()
    val dialogNegative = settingsRepo.dataStore.observeKeyWithDefault(ConsentKeys.rateDialogAskedKey, false).first()
    // For example, if every key is false and the flag is on, noRateUs is true and nothing is
    // shown.
    val showRateDialog = !dialogShown && !dialogNegative && !noRateUs
    if (showRateDialog) {
        _rateDialogState.postValue(true)
        settingsRepo.dataStore.writeKey(ConsentKeys.rateDialogShownKey, true)
    }
}
