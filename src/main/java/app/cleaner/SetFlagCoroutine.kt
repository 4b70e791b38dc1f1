/*
 * Stores true under the progress flag key in the settings data store.
 */
package app.cleaner

import kotlinx.coroutines.CoroutineScope
import app.prefs.keys.PreferenceKeys
import app.campaign.writeKey

class SetFlagCoroutine(
    val viewModel: ScanProgressViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        writeKey(viewModel.settingsRepo.dataStore, PreferenceKeys.PROGRESS_FLAG, true)
    }
}
