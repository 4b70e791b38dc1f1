/*
 * Debounces the scan of one package: it stores a pending scan, waits the service's debounceDelay,
 * then asks the service to process all pending scans.
 */
package antivirus.service

import android.util.Log
import app.selberix.PendingScan
import ee.evralor.security.features.av.services.AvRealTimeProtectionService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PackageDebounceJob(
    private val service: AvRealTimeProtectionService,
    private val packageName: String,
    private val isNewInstall: Boolean
) {
    suspend fun run(scope: CoroutineScope) {
        val service = this.service
        val packageName = this.packageName
        val isNewInstall = this.isNewInstall
        try {
            // Add to pending scans
            service.selbeRixDao.upsertScan(
                PendingScan(
                    0,
                    packageName,
                    null,
                    true,
                    System.currentTimeMillis(),
                    false,
                    isNewInstall
                )
            )

            // Start new job with delay
            delay(service.debounceDelay)

            // Processing is skipped if the passed scope is no longer active when the delay ends;
            // errors are logged, never rethrown.
            if (scope.isActive) {
                service.processPendingScans()
            }
        } catch (e: Exception) {
            Log.e("AvRealTimeProtectionService", "Error in handleNewPackageWithDebounce", e)
        }
    }
}
