/*
 * Only shows the fixed "User ID copied" message through showMessage.
 */
package app.settings

suspend fun SettingsViewModel.copyUserIdCoroutine() {
    showMessage("User ID copied to clipboard")
}
