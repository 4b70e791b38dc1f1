/*
 * Each invocation writes 14 under tosVersionKey in the view model's privacy settings data store.
 */
package app.dashboard

import app.campaign.writeKey
import app.settings2.SettingsKeys
import kotlinx.coroutines.CoroutineScope

internal class PrivacyLoader(private val viewModel: SecurityViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        this.viewModel.privacySettingsRepo.dataStore.writeKey(SettingsKeys.tosVersionKey, 14)
    }
}
