/*
 * Shows the localized message that data was cleared and tracking turned off.
 */
package app.settings

import ee.evralor.security.R

suspend fun SettingsViewModel.dataClearedMessageCoroutine() {
    showMessage(
        applicationContext.getString(R.string.your_data_has_been_cleared_and_tracking_has_been_disabled),
    )
}
