/*
 * Logs a failed service-discovery registration at error level under a fixed tag, and does nothing
 * more.
 */
package app.nsd

import android.util.Log

/** Where NsdRegistrationListener reports a registration that failed or came back under another name. */
object NsdRegistry {
    fun handleRegistrationFailure(tag: String) {
        Log.e("NsdRegistry", "NSD registration failed: $tag")
    }
}
