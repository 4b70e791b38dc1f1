/*
 * A suspending task that passes userId to the view model's updateUserId.
 */
package app.settings

class RemoveKeyCoroutine(
    val viewModel: SettingsViewModel,
    val userId: String,
) {

    suspend fun run() {
        viewModel.updateUserId(userId)
    }
}
