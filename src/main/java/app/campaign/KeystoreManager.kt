package app.campaign

import android.content.Context

/**
 * Holds the key tables that ByteKeySupplier turns into keys on demand (the Facebook install
 * referrer key among them). The tables are the app's hidden data and are not part of this source:
 * they stay empty, so no key can be built and every decryption ends as if no key were set.
 */
class KeystoreManager(private val context: Context) {

    /**
     * The key for Facebook's install referrer payload. The tables it is built from are not in this
     * source, so there is none, and FacebookDecryption returns no data.
     */
    val facebookKey: String? = null

    companion object {
        @JvmField
        val encodedKeyA = ByteArray(0)

        @JvmField
        val encodedKeyB = ByteArray(0)

        @JvmField
        val encodedKeyC = ByteArray(0)

        @JvmField
        val encodedKeyD = ByteArray(0)

        @JvmField
        val encodedChunks = arrayOf<ByteArray>()

        @JvmField
        val xorMask = ByteArray(0)

        /**
         * Turns one table into its key. With no table content there is nothing to turn, so this
         * gives no key.
         */
        @JvmStatic
        fun xorDecode(table: ByteArray): String? = null
    }
}
