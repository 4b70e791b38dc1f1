/*
 * Wraps a single installation id string as an immutable value for a token deactivation request.
 */
package ee.evralor.security.service.network.model

data class TokenDeactivationRequest(val installationId: String)
