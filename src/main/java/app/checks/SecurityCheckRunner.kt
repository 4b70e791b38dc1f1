package app.checks

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.network.SecurityIssue
import app.security.alerts.SecurityItemFactory
import ee.evralor.security.MainApplication

/**
 * Exposes lazy system services and shared utilities.
 */
class SecurityCheckRunner(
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
    val bluetoothManager = lazy { context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager? }

    /**
     * The checks of the network the traffic can be read or redirected on: open or WEP Wi-Fi, Wi-Fi
     * (public or not) without a VPN, and a captive portal.
     */
    suspend fun checkSpoofing(capabilities: NetworkCapabilities, wifiInfo: WifiInfo?): List<SecurityIssue> {
        val typeIssues = if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            runSuspendSafely { WifiSecurityTypeCheck(this, wifiInfo).check() }.getOrDefault(emptyList())
        } else {
            emptyList()
        }
        return typeIssues + WifiSecurityCheck(capabilities, wifiInfo, this).check() +
            NetworkPermissionCheck(capabilities, this)()
    }

    /**
     * PRIVATE_DNS_DISABLED while the default network resolves names without Private DNS (API 28+,
     * with network state permission).
     */
    suspend fun checkPrivateDns(capabilities: NetworkCapabilities): List<SecurityIssue> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return emptyList()
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            return emptyList()
        }
        return runSuspendSafely {
            val manager = connectivityManager.value
            val linkProperties = manager?.getLinkProperties(manager.activeNetwork)
            if (linkProperties != null && !linkProperties.isPrivateDnsActive) {
                listOf(resourceProvider.createPrivateDnsDisabledIssue())
            } else {
                emptyList()
            }
        }.getOrDefault(emptyList())
    }

    /**
     * The ways in others can reach or read the device: a 2G or 3G mobile network, Bluetooth
     * discoverable, Wi-Fi Direct while on Wi-Fi, device-to-device connections while Wi-Fi is off.
     */
    suspend fun checkSslInterception(capabilities: NetworkCapabilities, wifiInfo: WifiInfo?): List<SecurityIssue> {
        return PhoneStateCheck(capabilities, this).check() + BluetoothPermissionCheck(this)() +
            WifiTransportCheck(capabilities, this).check() + WifiStatePermissionCheck(this).check()
    }

    /**
     * The proxy check of the link properties; null when none is set or the check could not run.
     */
    suspend fun checkLinkProperties(linkProperties: LinkProperties): SecurityIssue? {
        return LinkPropertiesCheck(this, linkProperties).check()?.firstOrNull()
    }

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
