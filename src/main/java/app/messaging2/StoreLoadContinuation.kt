package app.messaging2

import app.device.ReadStoredIdLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reads the stored installation ID from the device store on the IO dispatcher
suspend fun loadStoredId(manager: MessagingTokenManager): Any {
    // The caller casts this to String, and an empty value means no ID is stored.
    return withContext(Dispatchers.IO, ReadStoredIdLambda(manager.store))
}
