/*
 * Reports a deletion the server refused. It fills the same failure text as the exception case, but
 * with the response's message in place of an exception message.
 */
package app.settings

import ee.evralor.security.R
import ee.evralor.security.service.network.model.ServerResponseString

suspend fun SettingsViewModel.dataDeletionFailedCoroutine(
    response: ServerResponseString,
) {
    showMessage(
        applicationContext.getString(R.string.data_deletion_failed, response.message),
    )
}
