/*
 * Exception type for network errors; carries only a message string.
 */
package ee.evralor.security.service.network.model

class NetworkErrorException(
    message: String,
) : Exception(message)
