package app.messaging2

// Sends the installation ID with retry logic and posts the result via callback
suspend fun scheduleSend(manager: MessagingTokenManager, callback: (Boolean) -> Unit, token: String) {
    // Up to 3 attempts, 2000 ms apart: at most two waits, about 4 s.
    val success = manager.retry(3, 2000L) { manager.sendInstallationId(token) }
    callback(success)
}
