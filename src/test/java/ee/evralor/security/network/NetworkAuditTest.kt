package ee.evralor.security.network

import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkAuditTest {
    /**
     * Job 16: dashboard card -> network_security -> NetworkSecurityViewModel -> repository ->
     * NetworkSecurityChecker. With its permissions granted the audit turns itself on; joining an open
     * café Wi-Fi behind a captive portal (not yet validated) lists the issues the checks find.
     */
    @Test
    fun anOpenPublicWifiBehindACaptivePortalIsReported() {
        AuditScreen.grant(*AuditScreen.corePermissions)
        val controller = AuditScreen.open()
        val activity = controller.get()
        AuditScreen.waitFor(activity) { it.contains("No security issues found") }

        AuditScreen.joinWifi("Cafe Central", WifiInfo.SECURITY_TYPE_OPEN, NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL)

        val texts = AuditScreen.waitFor(activity) { it.contains("Captive portal") }
        assertTrue(texts.toString(), texts.containsAll(listOf("Security issues found", "3", "Open network", "Captive portal", "Public network without VPN")))
        controller.pause().stop().destroy()
    }
}
