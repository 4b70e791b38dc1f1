/*
 * Suspends on startProcessing with false, so the caller resumes only after that call returns.
 */
package app.cleaner

/**
 * The start button's scan: every image is read (hashes stored by an earlier scan are reused where
 * the file size is unchanged), then compared. ActionDispatcher starts the same pass directly.
 */
internal suspend fun startScanCoroutine(viewModel: ScanProgressViewModel) {
    viewModel.startProcessing(false)
}
