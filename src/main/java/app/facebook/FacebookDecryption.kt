/*
 * Decrypts with AES-GCM, using KeystoreManager's hex facebookKey as the key, the hex nonce as the
 * IV and a 128-bit tag. Failures caught here include a key that is not 16, 24 or 32 bytes, a tag
 * that does not verify, and non-hex text.
 */
package app.facebook

import android.util.Log
import app.campaign.KeystoreManager
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Opens the encrypted part of a Facebook install referrer ("data" and "nonce", both hex) with the
 * app's key: AES-GCM. Without a key, or on any failure, there is no data (null).
 */
class FacebookDecryption(private val keystoreManager: KeystoreManager) {

    fun decryptData(data: String, nonce: String): String? {
        return try {
            val key = keystoreManager.facebookKey ?: return null
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(hexBytes(key), "AES"), GCMParameterSpec(128, hexBytes(nonce)))
            String(cipher.doFinal(hexBytes(data)), Charsets.UTF_8)
        } catch (e: Exception) {
            Log.e("FacebookDecryption", "Cannot decrypt the install referrer data", e)
            null
        }
    }

    /**
     * Reads two characters per byte, so "0aff" gives 0x0a and 0xff (stored as -1). An odd last
     * character is dropped, and a non-hex pair throws NumberFormatException.
     */
    private fun hexBytes(hex: String): ByteArray =
        ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}
