package ee.evralor.security.service.network.model

/**
 * The server did not answer in time (a socket timeout); carries no message.
 */
class TimeoutException : Exception()
