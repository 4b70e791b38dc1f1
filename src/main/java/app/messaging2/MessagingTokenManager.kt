/*
 * Keeps the device's messaging token in sync with the server. sendToken skips work when the token
 * equals the stored one and is already flagged as sent. Otherwise it stores the token, clears the
 * flag and starts a background send. That send runs sendInstallationId through retry up to three
 * times, two seconds apart, and sets the sent flag only on success.
 */
package app.messaging2

import android.util.Log
import app.campaign.observeKeyWithDefault
import app.campaign.writeKey
import app.device.DeviceRepository
import app.device.RegisterDeviceCoroutine
import app.settings2.FcmSentFlagSetter
import app.settings2.FcmTokenStore
import app.util5.CommonUtils
import app.util5.ErrorReporter
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessagingTokenManager(
    val store: DeviceRepository,
    val repository: FcmTokenStore,
) {

    /** Gets the current FCM token from Firebase and sends it as sendToken does. */
    suspend fun fetchToken() {
        sendToken(CommonUtils.awaitTask(FirebaseMessaging.getInstance().token))
    }

    suspend fun sendToken(token: String) {
        val storedToken = repository.readToken()
        val sent = repository.dataStore.observeKeyWithDefault(FcmTokenStore.tokenSentKey, false).first()

        // Both conditions must hold to skip, so a new token, or the same token whose last send
        // never succeeded, is sent again.
        if (token == storedToken && sent) {
            ErrorReporter.report(
                Log.d("MessagingTokenManager", "Token already sent successfully")
            )
            return
        }

        // The flag is cleared before the token is stored, so an interrupted send leaves it false
        // and the next call sends again.
        repository.dataStore.writeKey(FcmTokenStore.tokenSentKey, false)
        repository.dataStore.writeKey(FcmTokenStore.tokenKey, token)
        val onSuccess: (Boolean) -> Unit = { success ->
            // Marks the token as sent (FcmSentFlagSetter), so the same token is not sent again.
            if (success) CoroutineScope(Dispatchers.IO).launch { FcmSentFlagSetter(repository).run() }
        }
        // Runs in its own scope, so this function returns before the send finishes, and cancelling
        // the caller does not stop it.
        CoroutineScope(Dispatchers.IO).launch { scheduleSend(this@MessagingTokenManager, onSuccess, token) }
    }

    suspend fun retry(
        times: Int,
        delayTimeMs: Long,
        operation: suspend () -> Any
    ): Boolean {
        repeat(times) { attempt ->
            try {
                val v = operation()
                // Only a Boolean true counts as success. False, any other value and exceptions all
                // lead to another attempt, with no wait after the last one.
                if (v is kotlin.Boolean && v) return true
            } catch (e: Exception) {
                Log.e("MessagingTokenManager", "Retry operation failed on attempt ${attempt + 1}", e)
            }
            if (attempt < times - 1) {
                delay(delayTimeMs)
            }
        }
        return false
    }

    suspend fun sendInstallationId(token: String): Boolean {
        return try {
            var installationId = withContext(Dispatchers.IO) { loadStoredId(this@MessagingTokenManager) } as String
            // An empty stored ID is replaced by the Firebase installation ID, which is passed to
            // loadToken before registering.
            if (installationId.isEmpty()) {
                installationId =
                    CommonUtils.awaitTask(FirebaseInstallations.getInstance().id)
                withContext(Dispatchers.IO) { loadToken(this@MessagingTokenManager, installationId) }
            }
            withContext(Dispatchers.IO) { RegisterDeviceCoroutine(token, installationId, store).run() }
        } catch (e: Exception) {
            Log.e(
                "MessagingTokenManager",
                "Error while fetching installation ID or sending data to server",
                e
            )
            // Any exception, including a stored ID that is not a String, yields false instead of
            // propagating.
            false
        }
    }
}
