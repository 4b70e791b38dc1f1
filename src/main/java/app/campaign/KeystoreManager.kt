package app.campaign

import android.content.Context

/**
 * Hands out the app's keys (the Facebook install referrer key among them). The key tables they are
 * built from are the app's hidden data and are not part of this source, so no key can be built and
 * every decryption ends as if no key were set.
 */
class KeystoreManager(private val context: Context) {

    /**
     * The key for Facebook's install referrer payload. The tables it is built from are not in this
     * source, so there is none, and FacebookDecryption returns no data.
     */
    val facebookKey: String? = null
}
