/*
 * The network transport kinds a fingerprint uses, with UNKNOWN as the fallback.
 */
package app.network

/**
 * The transports a network fingerprint is computed from; UNKNOWN when none of the others is present.
 */
enum class TransportType {
    WIFI,
    CELLULAR,
    VPN,
    UNKNOWN,
}
