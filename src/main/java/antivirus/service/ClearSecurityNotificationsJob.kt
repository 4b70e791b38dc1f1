package antivirus.service

import ee.evralor.security.features.av.services.AvRealTimeProtectionService

/**
 * When real-time protection stops: the network audit's alert is cancelled and its notified issues
 * are forgotten, so they can alert again later.
 */
suspend fun ClearSecurityNotificationsJob(service: AvRealTimeProtectionService) {
    service.clearSecurityNotifications()
}
