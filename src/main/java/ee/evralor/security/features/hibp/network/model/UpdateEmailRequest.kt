/*
 * Request body listing an installation's emails, with an optional messaging token.
 */
package ee.evralor.security.features.hibp.network.model

data class UpdateEmailRequest(
    val emails: List<String>,
    val installationId: String,
    val messagingToken: String? = null,
)
