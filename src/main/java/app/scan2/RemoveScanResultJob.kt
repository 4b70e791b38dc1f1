/*
 * Removes one package from the shown app results, deleting its database record, rebuilding the
 * results and bumping the status counter.
 */
package app.scan2

internal suspend fun removeScanResultJob(
    viewModel: ScanViewModel,
    packageName: String,
) {
    val map = viewModel.mutableScanItems.value.filterIsInstance<AppInfoItem>().map { it.appInfoDisplay }
    val items = map.toMutableList()

    val itemToRemove = items.find { it.packageName == packageName }
    // An unknown package stops here, before any delete or counter change.
    if (itemToRemove == null) return

    viewModel.deletionService.deleteFromDatabase(packageName)
    items.remove(itemToRemove)
    viewModel.buildScanResults(items)

    // increment status counter
    viewModel.mutableStatus.emit(viewModel.mutableStatus.value?.plus(1))
}
