/*
 * Suspend block that sends one SpecialPermissionEvent built from token on EventBus.eventChannel;
 * its scope argument is unused.
 */
package app.paywall.ui

import app.event.EventBus
import app.event.SpecialPermissionEvent
import kotlinx.coroutines.CoroutineScope

class RefreshTokenJob(private val token: String) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        EventBus.eventChannel.send(SpecialPermissionEvent(token))
    }
}
