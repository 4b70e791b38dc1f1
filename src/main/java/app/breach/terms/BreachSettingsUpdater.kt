/*
 * Saves the user's consent as true through the view model's repository, then sets its status to
 * true.
 */
package app.breach.terms

import app.campaign.writeKey
import app.settings3.ConsentKeys

class BreachSettingsUpdater constructor(private val viewModel: BreachSettingsViewModel){

    suspend fun update() {
        viewModel.breachSettingsRepo.dataStore.writeKey(
            key = ConsentKeys.keyUserConsent,
            value = true
        )
        // This runs only after the suspending write returns; if the write throws, status keeps its
        // old value.
        viewModel.status.value = true
    }
}
