/*
 * Data class pairing a nullable email with a nullable request ID.
 */
package app.messaging2

import app.ui.util.UiHelpers

data class Breaches(
    val email: String?,
    val requestId: String?
):UiHelpers() {
}
