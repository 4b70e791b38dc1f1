/*
 * Decides what happens after the user asks to delete from the groups. If no item is selected, a
 * message is posted. If items are selected but no group is fully selected, the groups are loaded.
 * If any group is fully selected, a stored setting chooses between loading directly and posting an
 * error-state flag for confirmation.
 */
package app.cleaner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import app.prefs.keys.PreferenceKeys
import app.campaign.observeKeyWithDefault

internal class GroupCheckCoroutine(
    private val viewModel: ScanReviewViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An empty group never counts as fully selected, because all() would be true for it.
        val anyGroupFullySelected = viewModel.allGroups.any { group ->
            group.isNotEmpty() && group.all { it.selected }
        }
        val anyItemSelected = viewModel.allGroups
            .flatten()
            .any { it.selected }
        // For example, a group with one selected and one unselected item leaves
        // anyGroupFullySelected false and anyItemSelected true, so loadGroups() runs.
        if (!anyGroupFullySelected) {
            if (!anyItemSelected) {
                viewModel.messages.postValue(true)
                return
            }
            viewModel.loadGroups()
            return
        }

        // Only the first stored value is read, defaulting to false, so by default a fully selected
        // group posts the error state.
        val skipConfirmation = observeKeyWithDefault(
            viewModel.settingsRepo.dataStore,
            PreferenceKeys.SKIP_GROUP_DELETION_CONFIRM,
            false
        ).first()
        if (skipConfirmation as Boolean) {
            viewModel.loadGroups()
        } else {
            viewModel.errorState.postValue(true)
        }
    }
}
