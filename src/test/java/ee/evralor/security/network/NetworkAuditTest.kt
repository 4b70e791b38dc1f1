/*
 * Robolectric UI tests that drive the network audit inside the running activity and judge it only
 * by the texts it shows. Each test grants permissions before the activity is built. It then waits
 * for a text that marks the screen as settled, acts (a Wi-Fi join, a click, a permission answer),
 * and waits again for the text that action should bring, so no assertion reads a screen that is
 * still changing. The before-hook runs ComposeMain.unstick ahead of every test, and each test ends
 * by taking its controller through pause, stop and destroy.
 */
package ee.evralor.security.network

import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import ee.evralor.security.AppStores
import ee.evralor.security.ComposeMain
import ee.evralor.security.MainActivity
import ee.evralor.security.MainApplication
import ee.evralor.security.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NetworkAuditTest {
    @Before
    fun unstick() = ComposeMain.unstick()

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
        // Waiting for the no-issues text first shows that the audit runs clean before the join, so
        // any issue listed afterwards comes from the joined network alone.
        AuditScreen.waitFor(activity) { it.contains("No security issues found") }

        AuditScreen.joinWifi("Cafe Central", WifiInfo.SECURITY_TYPE_OPEN, NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL)

        val texts = AuditScreen.waitFor(activity) { it.contains("Captive portal") }
        // The count "3" matches the three titles required next to it: the open network, the
        // captive portal and the public network without VPN. The collected texts become the
        // failure message, so a mismatch shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("Security issues found", "3", "Open network", "Captive portal", "Public network without VPN")))
        controller.pause().stop().destroy()
    }

    /**
     * Job 16 from the dashboard, a first start without location (Nearby Wi-Fi devices, precise
     * location): the card's audit row needs permissions; its Fix turns the audit on and opens it,
     * which lists the required permissions; each Allow asks the system, and once both are granted
     * the audit runs and the card tells it is active.
     */
    @Test
    fun theCardsFixLeadsToTheLocationPermissionsAndTheAuditThenRuns() {
        // Both lists are indexed together in the loop below, so location and titles must stay in
        // the same order: entry i of one is the permission behind title i of the other.
        val location = listOf("android.permission.NEARBY_WIFI_DEVICES", "android.permission.ACCESS_FINE_LOCATION")
        AppStores.clear(RuntimeEnvironment.getApplication() as MainApplication)
        // Coarse location is filtered out as well, so no location permission of any precision is
        // held when the activity starts.
        AuditScreen.grant(*AuditScreen.corePermissions.filterNot { it in location || it.endsWith("COARSE_LOCATION") }.toTypedArray())
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Agree is clicked only when the returned texts contain it, so a start without that prompt
        // goes straight on to the card.
        if ("Agree" in AuditScreen.waitFor(activity) { it.contains("Agree") }) Screen.click(activity, "Agree")
        val card = AuditScreen.waitFor(activity) { it.contains("Permissions needed") }
        assertTrue(card.toString(), card.containsAll(listOf("Network audit", "Permissions needed")))

        // With last = true the final "Fix" on screen is clicked, and the test relies on that being
        // the audit row's.
        Screen.click(activity, "Fix", last = true)
        val titles = listOf("Nearby Wi-Fi devices", "Precise location")
        // Step i waits until titles[i] is shown and none of the earlier titles is, then clicks
        // Allow and expects exactly location[i] to be requested. For example, at i = 1 the screen
        // must show Precise location but no longer Nearby Wi-Fi devices.
        for (i in location.indices) {
            // The list shows the permissions still missing, the granted ones gone.
            val listed = AuditScreen.waitFor(activity) { it.contains(titles[i]) && titles.take(i).none(it::contains) }
            assertTrue(listed.toString(), listed.containsAll(listOf("Required permissions", titles[i])))
            Screen.click(activity, "Allow")
            // answer returns the permissions the system was asked for, and each Allow must have
            // asked for one permission only.
            assertEquals(listOf(location[i]), AuditScreen.answer(controller, granted = true))
        }
        val audit = AuditScreen.waitFor(activity) { it.contains("No security issues found") }
        // The wait only required the no-issues text, so the permission list's absence is asserted
        // on its own.
        assertTrue(audit.toString(), audit.contains("No security issues found") && !audit.contains("Required permissions"))

        // Back leaves the audit, and the card's status is then read again with the permissions in
        // place.
        activity.onBackPressedDispatcher.onBackPressed()
        val after = AuditScreen.waitFor(activity) { it.contains("Security audit active") }
        assertTrue(after.toString(), after.contains("Security audit active"))
        controller.pause().stop().destroy()
    }
}
