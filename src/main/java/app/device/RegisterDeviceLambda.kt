/*
 * Compares the stored device id and push token with the current Firebase installation id and
 * messaging token, and runs RegisterDeviceCoroutine on the IO dispatcher only when either differs;
 * failures while fetching or registering are logged, not rethrown.
 */
package app.device

import android.util.Log
import app.campaign.observeKeyWithDefault
import app.settings3.ConsentKeys
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

suspend fun DeviceRepository.registerDevice() {
    val prevDeviceId = withContext(Dispatchers.IO) { settings.readStoredId() }
    val prevToken = withContext(Dispatchers.IO) {
        // first() takes only the current value of the observed flow, so this read completes
        // instead of waiting for later changes.
        settings.dataStore.observeKeyWithDefault(ConsentKeys.STORED_TOKEN, "").first()
    }
    try {
        // await() suspends until each Firebase task finishes and throws if it fails, so
        // registration is skipped and the error is logged.
        val firebaseInstallationId = FirebaseInstallations.getInstance().id.await()
        val firebaseToken = FirebaseMessaging.getInstance().token.await()
        // Register again only when the installation id or the push token changed
        if (firebaseInstallationId != prevDeviceId || firebaseToken != prevToken) {
            withContext(Dispatchers.IO) {
                RegisterDeviceCoroutine(firebaseToken, firebaseInstallationId, this@registerDevice).run()
            }
        }
    } catch (e: Exception) {
        Log.e("DeviceService", "Error retrieving device details", e)
    }
}
