/*
 * A suspending task that forwards the enabled flag to the repository's updateNotificationWorker.
 */
package app.settings

class SetEnabledCoroutine(
    val viewModel: SettingsViewModel,
    val enabled: Boolean,
) {

    suspend fun run() {
        val store = viewModel.repo
        store.updateNotificationWorker(enabled)
    }
}
