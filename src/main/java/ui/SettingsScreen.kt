/*
 * One composable that emits nothing and reads no state, so calling it anywhere in composition
 * leaves the UI unchanged.
 */
package ui

import androidx.compose.runtime.Composable

/**
 * The no-argument composable that CleanerResultsScreen, SimpleScanScreen (zh.SettingsScreen()) and the breach check
 * onboarding (app.screens.SettingsScreen.Content(0, composer)) call before their content. Its body is not in the
 * tree and none of its callers tells what it does, so until it is found it draws and does nothing.
 */
object SettingsScreen {
    @Composable
    fun Content() {
    }
}
