package ee.evralor.security.service.network.model

/**
 * Data class for the account deletion request body.
 * @param installationId The unique installation identifier.
 */
data class AccountDeletionRequest(
    val installationId: String,
)
