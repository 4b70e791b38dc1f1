/*
 * Wraps one suspending call so it can run as its own coroutine job; the service does the actual
 * clearing.
 */
package antivirus.service

import ee.evralor.security.features.av.services.AvRealTimeProtectionService

/** Clears the security-audit notification and its notified state when monitoring stops. */
class ClearSecurityNotificationsJob(
    private val service: AvRealTimeProtectionService
) {
    suspend fun run() {
        service.clearSecurityNotifications()
    }
}
