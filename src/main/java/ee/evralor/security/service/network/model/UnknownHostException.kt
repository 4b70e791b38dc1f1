package ee.evralor.security.service.network.model

/**
 * The server's host could not be resolved, so no request reached it; carries no message.
 */
class UnknownHostException : Exception()
