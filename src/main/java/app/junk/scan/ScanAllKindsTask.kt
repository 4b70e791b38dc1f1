package app.junk.scan

import cleaner.CacheAction

class ScanAllKindsTask(
    private val viewModel: JunkScanViewModel
) {
    suspend operator fun invoke() {
        // Kinds with no cached result are skipped. The others are resolved one after another, in
        // enum order.
        for (kind: CacheAction in CacheAction.entries) {
            val resolveResult = viewModel.scanResultStorage.getResult(kind)
            if (resolveResult != null) {
                // Resolve the cached result and pass its value to the view model.
                val resolvedValue = resolveResult.resolve()
                viewModel.updateJobProgress(kind, resolvedValue)
            }
        }
    }
}
