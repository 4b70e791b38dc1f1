/*
 * Posts an OpenUrlEvent for a fixed breach-lookup site to EventBus.eventChannel.
 */
package app.onboarding

import android.net.Uri
import app.event.EventBus
import app.event.OpenUrlEvent

suspend fun OpenBreachSiteCoroutine() {
    EventBus.eventChannel.send(OpenUrlEvent(Uri.parse("https://haveibeenpwned.com/")))
}
