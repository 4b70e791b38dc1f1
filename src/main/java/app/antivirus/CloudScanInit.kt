/*
 * Builds the cloud scan client for the international region with 30-second connection and socket
 * timeouts. It then settles a shared CompletableDeferred, so every caller awaiting it receives
 * either the client or the failure.
 */
package app.antivirus

import android.util.Log
import com.trustlook.sdk.cloudscan.CloudScanClient
import com.trustlook.sdk.data.Region
import ee.evralor.security.MainApplication
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the cloud scan client and completes [deferred] with it, or with the error on failure.
 */
class CloudScanInit(
    private val application: MainApplication,
    private val deferred: CompletableDeferred<CloudScanClient>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val client = CloudScanClient.Builder(application)
                .setRegion(Region.INTL).setConnectionTimeout(30000)
                .setSocketTimeout(30000).build()
            // A null client throws here, and the catch below turns that into an exceptional
            // completion too.
            deferred.complete(client!!)
        } catch (e: Exception) {
            Log.e("AvModule", "Error initializing CloudScanClient", e)
            deferred.completeExceptionally(e)
        }
    }
}
