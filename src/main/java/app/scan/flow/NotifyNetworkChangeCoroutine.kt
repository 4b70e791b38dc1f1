/*
 * When invoked, passes the network fingerprint fixed at construction to the repository's
 * updateNetworkState in a single call.
 */
package app.scan.flow

import app.network.NetworkFingerprint

class NotifyNetworkChangeCoroutine(
    private val repository: NetworkSecurityRepository,
    private val fingerprint: NetworkFingerprint
) {
    suspend operator fun invoke() {
        repository.updateNetworkState(fingerprint)
    }
}
