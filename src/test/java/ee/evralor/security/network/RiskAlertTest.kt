/*
 * Robolectric test of the real-time protection service's risk alert. It feeds the service built-up
 * audit results and reads back the alert the service posts, through the shadow
 * NotificationManager. The service is only created, and its own startup work must end before any
 * alert is checked. Each step hands handleSecurityNotifications a SecurityState of network
 * fingerprint, issues and audit flag, then checks the alert's text or that no alert is posted.
 */
package ee.evralor.security.network

import android.app.Notification
import android.app.NotificationManager
import app.device.NotificationKind
import app.network.IssueId
import app.network.NetworkFingerprint
import app.network.RiskLevel
import app.network.SecurityIssue
import app.scan.flow.SecurityState
import ee.evralor.security.features.av.services.AvRealTimeProtectionService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RiskAlertTest {
    /**
     * Only id, severity and whether the issue notifies vary; the title carries the id, so each
     * issue's text differs.
     */
    private fun issue(id: IssueId, severity: RiskLevel, notifies: Boolean) = SecurityIssue(
        id = id, title = "title $id", description = "description", threatDescription = "threat",
        severity = severity, recommendation = "recommendation", shouldNotify = notifies,
    )

    /**
     * The protection service's alert (handleSecurityNotifications -> NetworkSecurityRepository
     * shouldNotify/muteIssue -> SecurityNotifier.notifyRiskAudit): the issues that notify are
     * alerted once per network, a muted issue is left out, and switching the audit off clears it.
     */
    @Test
    fun alertsOncePerNetworkWithoutMutedIssues() = runBlocking {
        val controller = Robolectric.buildService(AvRealTimeProtectionService::class.java).create()
        val service = controller.get()
        // Without premium the service's subscription monitor clears the alerts and stops it; let it
        // finish first.
        repeat(200) { if (!shadowOf(service).isStoppedBySelf) Thread.sleep(100) }
        Thread.sleep(500)
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!
        val id = NotificationKind.RISK_AUDIT_ALERT.notificationId()
        // Gives null when no notification with this id is posted, which the assertNull checks rely
        // on.
        fun alertText() = shadowOf(manager).getNotification(id)?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()
        // Two issues notify and one does not. Going by the expected text, HIGH counts as critical
        // and MEDIUM as important, while NO_VPN, with shouldNotify false, is not counted.
        val issues = listOf(
            issue(IssueId.OPEN_NETWORK, RiskLevel.HIGH, true),
            issue(IssueId.CAPTIVE_PORTAL, RiskLevel.MEDIUM, true),
            issue(IssueId.NO_VPN, RiskLevel.LOW, false),
        )
        val home = NetworkFingerprint("home", setOf("WIFI"))

        service.handleSecurityNotifications(SecurityState(home, issues, true))
        assertEquals("1 critical and 1 important security issues", alertText())

        // Cancelling first means a null text below can only come from the service not posting
        // again for the same network.
        manager.cancelAll()
        service.handleSecurityNotifications(SecurityState(home, issues, true))
        assertNull("already alerted on this network", alertText())

        // What the audit screen's mute does (ToggleMuteCoroutine)
        val settings = service.securityAuditSettingsRepo
        // Selecting the issue in the settings is what mutes it. The test waits until
        // disabledIssues holds its name, then sleeps another 300 ms before the next alert.
        settings.setIssueSelected(IssueId.CAPTIVE_PORTAL, true)
        settings.disabledIssues.first { IssueId.CAPTIVE_PORTAL.name in it }
        Thread.sleep(300)
        // A new fingerprint, "cafe", keeps the once-per-network rule from suppressing this alert.
        // With CAPTIVE_PORTAL muted, only the HIGH issue is left, which gives the singular text.
        service.handleSecurityNotifications(SecurityState(NetworkFingerprint("cafe", setOf("WIFI")), issues, true))
        assertEquals("1 critical security issue", alertText())

        // The same issues with the audit flag false must leave no alert, even though one was
        // posted just before.
        service.handleSecurityNotifications(SecurityState(home, issues, false))
        assertNull("the audit is off", alertText())
    }
}
