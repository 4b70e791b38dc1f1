package app.screen

/** Persists whether notifications are enabled. */
suspend fun CleanerResultsViewModel.saveNotificationFlag(enabled: Boolean) {
    // Runs on the caller's dispatcher; the view model launches it on IO.
    settingsRepo.updateNotificationWorker(enabled)
}
