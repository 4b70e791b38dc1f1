/*
 * Sends the pending intent's IntentSender, tagged 99, as a DeleteImagesRequestEvent on the shared
 * event channel.
 */
package app.intent

import android.app.PendingIntent
import app.event.DeleteImagesRequestEvent
import app.event.EventBus

class IntentSenderRequest99(private val pendingIntent: PendingIntent) {
    suspend fun invokeSuspend() {

        EventBus.eventChannel.send(DeleteImagesRequestEvent(pendingIntent.intentSender, 99))
    }
}
