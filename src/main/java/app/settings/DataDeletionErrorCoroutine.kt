/*
 * Reports a failed deletion by putting the exception's message into the localized failure text.
 */
package app.settings

import ee.evralor.security.R

suspend fun SettingsViewModel.dataDeletionErrorCoroutine(exception: Exception) {
    showMessage(
        applicationContext.getString(R.string.data_deletion_failed, exception.message),
    )
}
