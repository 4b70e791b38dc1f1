/*
 * Request body pairing a messaging token with an installation identifier.
 */
package ee.evralor.security.service.network.model

data class DeviceRegistrationRequest(
    val token: String,
    val installationId: String,
)
