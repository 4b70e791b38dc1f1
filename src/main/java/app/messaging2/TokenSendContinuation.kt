package app.messaging2

import ee.evralor.security.service.messaging.AppMessagingService

// Hands the token to the service's token manager
suspend fun sendTokenToManager(msgService: AppMessagingService, token: String) {
    // Only delegates; the duplicate check and retries happen in the manager's sendToken.
    msgService.notificationHelper.sendToken(token)
}
