/*
 * Network callback that hands each connectivity event to a coroutine on the checker's scope, so
 * the callback itself returns at once. A capabilities change computes a network fingerprint. Under
 * the scanTrigger mutex it compares that fingerprint with the stored one and publishes it, and
 * checkNetwork runs only when they differed, after the lock is released. A link-properties change
 * updates the reporter's proxy and private-DNS issues, and loss of the network defers to
 * onNetworkLost.
 */
package app.obroto

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import app.network.IssueId
import app.network.NetworkFingerprint
import app.network.emptyFactory
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class NetworkChangeCallback : ConnectivityManager.NetworkCallback {
    private val checker: NetworkSecurityChecker

    /** From Android 12 (S), with flag 1. */
    constructor(checker: NetworkSecurityChecker) : super(1) {
        this.checker = checker
    }

    /** Before Android 12, whose callbacks take no flags. */
    constructor(checker: NetworkSecurityChecker, legacy: Boolean) : super() {
        this.checker = checker
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        checker.scope.launch {
            try {
                if (isActive) {
                    Objects.toString(networkCapabilities)
                    val wifiInfo = checker.getWifiInfo(networkCapabilities)
                    // A missing or failing telephony service gives null here rather than aborting,
                    // and that null goes straight into the fingerprint computation.
                    val telephonyManager = try {
                        checker.context.getSystemService("phone") as? TelephonyManager
                    } catch (e: Throwable) {
                        null
                    }
                    val fingerprint = NetworkFingerprint.emptyFactory.computeNetworkFingerprint(networkCapabilities, wifiInfo, telephonyManager)
                    // Holding the lock across the compare and the emit means two concurrent
                    // capability callbacks cannot both see the old fingerprint and both trigger a
                    // check.
                    val mutex = checker.scanTrigger
                    mutex.lock()
                    var different = false
                    try {
                        val current = checker.fingerprintState.value
                        Objects.toString(current)
                        Objects.toString(fingerprint)
                        // Only re-check the network when its fingerprint changed
                        if (current != fingerprint) {
                            Objects.toString(fingerprint)
                            different = true
                            // The new fingerprint is stored before the lock is released, so a
                            // later callback for the same network compares equal and skips the
                            // check.
                            checker.fingerprintState.emit(fingerprint)
                        }
                    } finally {
                        mutex.unlock()
                    }
                    // The check runs outside the lock, so a slow check does not hold up later
                    // fingerprint comparisons.
                    if (different) {
                        checker.checkNetwork(networkCapabilities, wifiInfo)
                    }
                }
            } catch (e: Exception) {
                // Exceptions are logged and swallowed here, so they do not propagate to the
                // checker's scope.
                Log.e("NetworkSecurityChecker", "Error handling capabilities change", e)
            }
        }
    }

    override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
        // Below API 29 the whole handler is skipped, so the later SDK 28 test always passes inside
        // it.
        if (Build.VERSION.SDK_INT >= 29) {
            checker.scope.launch {
                if (isActive) {
                    try {
                        val issue = withContext(Dispatchers.IO) {
                            checker.networkState.checkLinkProperties(linkProperties)
                        }
                        if (issue != null) {
                            // Drops every PROXY_DETECTED entry and appends the new issue, so [A,
                            // oldProxy] becomes [A, issue]. When the issue is null, the list is
                            // left as it was.
                            checker.reporter.update { list -> list.filter { it.issueId != IssueId.PROXY_DETECTED } + issue }
                        }
                        if (Build.VERSION.SDK_INT >= 28) {
                            val privateDnsActive = linkProperties.isPrivateDnsActive
                            // If updateIssue takes longer than five seconds it is cancelled, and
                            // withTimeoutOrNull returns null without raising an error.
                            withTimeoutOrNull(5000L) {
                                checker.reporter.updateIssue(privateDnsActive, checker.issueFactory::createPrivateDnsDisabledIssue)
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("NetworkSecurityChecker", "Error handling link properties change", e)
                    }
                }
            }
        }
    }

    override fun onLost(network: Network) {
        // The callback returns immediately, and onNetworkLost runs later in a coroutine on the
        // checker's scope.
        checker.scope.launch { checker.onNetworkLost() }
    }
}
