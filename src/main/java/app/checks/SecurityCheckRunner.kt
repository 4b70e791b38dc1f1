package app.checks

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import app.security.alerts.SecurityItemFactory
import ee.evralor.security.MainApplication

/**
 * Exposes lazy system services and shared utilities.
 */
internal class SecurityCheckRunner(
    val context: MainApplication,
    val resourceProvider: SecurityItemFactory
) {
    /**
     * Each service is resolved on the first access to value and then cached; a null from
     * getSystemService is cached too.
     */
    val wifiManager = lazy { context.getSystemService(Context.WIFI_SERVICE) as WifiManager? }
    val connectivityManager = lazy { context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? }
    val telephonyManager = lazy { context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? }

    /**
     * Wraps any Exception in a failed Result; Errors and other non-Exception throwables still
     * propagate to the caller.
     */
    suspend fun <T> runSuspendSafely(block: suspend () -> T): Result<T> {
        return try {
            val res = block()
            Result.success(res)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
