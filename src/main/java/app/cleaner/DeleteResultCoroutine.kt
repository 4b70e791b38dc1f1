/*
 * Acts on the result of a batch deletion: true applies the deleted items to the selection, false
 * logs and re-enables selection mode, and null logs that user approval is still pending.
 */
package app.cleaner

import android.net.Uri
import android.util.Log
import kotlinx.coroutines.CoroutineScope

internal class DeleteResultCoroutine(
    val confirmed: Boolean?,
    val viewModel: ScanReviewViewModel,
    val items: List<Uri>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (confirmed) {
            true -> viewModel.applySelectionAsync(items, true)
            false -> {
                Log.e("ScanReviewViewModel", "Failed to delete selected items from storage.")
                viewModel.selectionModeState.value = true
            }
            null -> Log.i("ScanReviewViewModel", "Deletion pending user approval.")
        }
    }
}
