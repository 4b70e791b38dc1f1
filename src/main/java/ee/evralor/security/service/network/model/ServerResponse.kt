package ee.evralor.security.service.network.model

/**
 * Data class representing a server response carrying a list of breaches.
 *
 * @property status The status of the response.
 * @property data The list of breaches.
 * @property message The message of the response.
 * @property errors The errors of the response.
 */
data class ServerResponse(
    val status: String,
    val data: List<Breach>?,
    val message: String?,
    val errors: Map<String, String>?,
)
