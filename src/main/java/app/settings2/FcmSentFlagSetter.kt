/*
 * Writes true under FcmTokenStore.tokenSentKey in that store's dataStore; never resets it.
 */
package app.settings2

import app.campaign.writeKey

class FcmSentFlagSetter(private val store: FcmTokenStore) {
    // marks token as sent
    suspend fun run() {
        store.dataStore.writeKey(FcmTokenStore.tokenSentKey, true)
    }
}
