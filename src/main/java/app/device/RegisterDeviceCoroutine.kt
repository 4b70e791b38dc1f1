/*
 * Sends the device model and OS version to a server. Only on a "success" status does it store the
 * OS version under ConsentKeys.OS_VERSION and then save the model through the settings repository,
 * and run reports all of this as a Boolean.
 */
package app.device

import android.util.Log
import app.campaign.writeKey
import app.settings3.ConsentKeys
import ee.evralor.security.service.network.model.DeviceRegistrationRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegisterDeviceCoroutine(
    private val deviceModel: String,
    private val osVersion: String,
    private val service: DeviceRepository
) {
    suspend fun run(): Boolean {
        return try {
            val request = DeviceRegistrationRequest(deviceModel , osVersion)
            val response = service.networkService.register(request)

            // Returns false before anything is saved, so a rejected registration writes neither
            // value.
            if (response.status != "success") {
                Log.e("DeviceService", "Status is not success, error registering device to server: " + response.message)
                return false
            }

            withContext(Dispatchers.IO) {
                service.settingsRepo.dataStore.writeKey(ConsentKeys.OS_VERSION, osVersion)
            }

            withContext(Dispatchers.IO) {
                service.settingsRepo.saveKey(deviceModel)
            }
            true
        } catch (e: Exception) {
            Log.e("DeviceService", "Error registering device to server, exception: $e")
            false
        }
    }
}
