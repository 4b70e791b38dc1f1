/*
 * Deletes every selected entry across all groups. It collects their uris, stores them as the
 * pending list, deletes them on the IO dispatcher and then reports the result on Main through
 * DeleteResultCoroutine.
 */
package app.cleaner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeleteSelectedCoroutine(
    val viewModel: ScanReviewViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val groups = viewModel.allGroups
        // The groups are read under their own lock, so the snapshot cannot change while it is
        // being flattened.
        val selectedGroupEntries = synchronized(groups) {
            groups
                .flatten()
                .filter { it.selected }
        }

        // Entries from different groups that share a path are deleted once; with two selected
        // entries for the same path, only the first is kept.
        val distinctGroupEntriesByUri = selectedGroupEntries.distinctBy { it.uri.path }

        val itemsList = distinctGroupEntriesByUri
            .map { it.uri }
        itemsList.toString()

        val items = viewModel.pendingDeleteUris

        items.clear()
        items.addAll(itemsList)

        // The result handler runs only after the IO deletion returns, so it always sees the final
        // outcome.
        val deleted: Boolean? = withContext(Dispatchers.IO, DeleteFilesCoroutine(viewModel, itemsList))

        withContext(Dispatchers.Main, DeleteResultCoroutine(deleted, viewModel, itemsList))
    }
}
