/*
 * Exception type for HTTP errors; carries only a message string.
 */
package ee.evralor.security.service.network.model

class HttpErrorException(
    message: String,
) : Exception(message)
