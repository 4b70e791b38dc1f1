package app.messaging2

import app.device.ForwardDeviceDataCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Passes the installation ID to the device store on the IO dispatcher
suspend fun loadToken(manager: MessagingTokenManager, token: String) {
    // Persists a freshly fetched installation ID so later sends reuse it.
    withContext(Dispatchers.IO, ForwardDeviceDataCoroutine(token, manager.store))
}
