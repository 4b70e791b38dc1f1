/*
 * Writes the two protection flags into the service's shared state flow and leaves its other fields
 * as they were.
 */
package antivirus.service

import ee.evralor.security.features.av.services.AvRealTimeProtectionService
import kotlinx.coroutines.flow.update

/** Publishes which protections the service is running in its serviceState. */
class UpdateServiceStateJob(
    private val antivirusEnabled: Boolean,
    private val securityEnabled: Boolean
) {
    fun run() {
        // update retries its lambda if another writer changed the value in the meantime, and copy
        // keeps the other fields, so concurrent changes to them are not lost.
        AvRealTimeProtectionService._serviceState.update {
            it.copy(isAvEnabled = antivirusEnabled, isSecurityEnabled = securityEnabled)
        }
    }
}
