/*
 * Builds a fingerprint for one network from its transport types and their identifiers. The
 * transports found in the capabilities each add marker and identifier strings: Wi-Fi IDs, cellular
 * carrier and operator codes, the names and hardware addresses of tun or ppp interfaces, or a
 * single marker when no known transport is present. The validation flag is added last, then all
 * parts are joined with underscores and hashed. Interface listing runs on the IO dispatcher, so
 * callers must be in a coroutine.
 */
package app.diagnostics

import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log

import java.net.NetworkInterface

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.util5.ErrorReporter
import app.network.NetworkFingerprint
import app.network.TransportType

class DiagnosticsCollector() {

    /**
     * Computes a fingerprint of the network from transport-specific identifiers.
     */
    suspend fun computeNetworkFingerprint(
        capabilities: NetworkCapabilities,
        wifiInfo: WifiInfo?,
        telephonyManager: TelephonyManager?,
    ): NetworkFingerprint {
        // The set from mutableSetOf keeps insertion order, so the VPN, Wi-Fi, cellular checks
        // below fix the order of the joined components and keep the hash stable.
        val transports = mutableSetOf<TransportType>()

        // Collect the transports of the network
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) transports.add(TransportType.VPN)
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) transports.add(TransportType.WIFI)
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) transports.add(TransportType.CELLULAR)

        // If no specific transports found, fall back to UNKNOWN
        if (transports.isEmpty()) {
            // Any other transport, such as Ethernet, reaches this case and contributes only the
            // "u" marker.
            transports.add(TransportType.UNKNOWN)
        }

        val sb = mutableListOf<String>()
        for (transport in transports) {
            when (transport) {
                TransportType.WIFI -> {
                    // The BSSID is only included from Android 10 on
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // With a null wifiInfo the Wi-Fi transport adds nothing, not even the "w"
                        // marker.
                        if (wifiInfo != null) {
                            sb.add("w")
                            sb.add(wifiInfo.networkId.toString())
                            wifiInfo.bssid?.let { sb.add(it) }
                            wifiInfo.ssid?.let { sb.add(it) }
                        }
                    } else {
                        if (wifiInfo != null) {
                            sb.add("w")
                            sb.add(wifiInfo.networkId.toString())
                            wifiInfo.ssid?.let { sb.add(it) }
                        }
                    }
                }

                TransportType.CELLULAR -> {
                    // A null telephonyManager likewise adds no cellular components.
                    telephonyManager?.let { tm ->
                        val sbCell = mutableListOf<String>()
                        sbCell.add("c")
                        // If a call throws partway through, the parts already in sbCell are still
                        // appended at the end, so the fingerprint can hold a partial cellular
                        // section.
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                sbCell.add("sim" + tm.simCarrierId)
                            }
                            tm.networkOperator?.takeIf { it.isNotEmpty() }?.let { op ->
                                try {
                                    // Keeps the first and last three characters, e.g. "310260"
                                    // becomes "310_260"; strings shorter than six characters
                                    // overlap, e.g. "12345" becomes "123_345".
                                    sbCell.add(op.take(3) + "_" + op.takeLast(3))
                                } catch (e: Exception) {
                                    // ignore
                                }
                            }
                            sbCell.add("nt" + tm.dataNetworkType)
                            // The SIM operator is added only when the SIM reports ready, so the
                            // same network can fingerprint differently before and after the SIM is
                            // ready.
                            if (tm.simState == TelephonyManager.SIM_STATE_READY) {
                                tm.simOperator?.let { sbCell.add("sim_" + it) }
                            }
                        } catch (e: Exception) {
                            Log.e("NetworkFingerprint", "Error getting cellular components", e)
                        }
                        sb.addAll(sbCell)
                    }
                }

                TransportType.VPN -> {
                    sb.add("v")
                    try {
                        val interfaces = withContext(Dispatchers.IO) {
                            NetworkInterface.getNetworkInterfaces()
                        }
                        // A null enumeration gives an empty list, leaving just the "v" marker.
                        val vpnInterfaces = interfaces?.toList()?.filter { iface ->
                            iface.name.startsWith("tun") || iface.name.startsWith("ppp")
                        } ?: emptyList()

                        for (iface in vpnInterfaces) {
                            sb.add(iface.name)
                            val hwAddr = iface.hardwareAddress
                            if (hwAddr != null) {
                                // Each byte becomes two uppercase hex digits joined by colons,
                                // e.g. bytes 0x0A and 0xFF give "0A:FF".
                                sb.add(hwAddr.joinToString(":") { "%02X".format(it) })
                            }
                        }
                    } catch (e: Exception) {
                        ErrorReporter.report(Log.e("NetworkFingerprint", "Error getting VPN interfaces", e))
                    }
                }

                TransportType.UNKNOWN -> {
                    sb.add("u")
                }
            }
        }

        // Appends "v=true" or "v=false", so one network hashes differently before and after it is
        // validated.
        sb.add("v=" + capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED));
        val componentsString = sb.joinToString("_")
        // String.hashCode is 32-bit, so different component strings can collide, and the decimal
        // result may be negative.
        val hash = componentsString.hashCode().toString()

        return NetworkFingerprint(hash, transports)
    }
}
