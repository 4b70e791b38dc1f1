package ee.evralor.security.service.network.model

/**
 * Data class representing a server response carrying its data as a string.
 */
data class ServerResponseString(
    val status: String,
    val data: String?,
    val message: String?,
    val errors: Map<String, String>?,
)
