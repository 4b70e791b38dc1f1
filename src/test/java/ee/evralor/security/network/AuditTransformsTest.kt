/*
 * Plain JUnit tests, without Robolectric. They call the audit flow's transforms and combiners
 * directly as functions on hand-built PermissionStatus values.
 */
package ee.evralor.security.network

import app.checks.PermissionStatus
import app.checks.isExtendedGranted
import app.checks.isGranted
import app.network.IssueId
import app.scan.flow.AuditFlowTransform
import app.scan.flow.AuditResultTransform
import app.scan.flow.IssuesCombiner
import app.scan.flow.NetworkStateTransform
import app.scan.flow.UiStateCombiner
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** How the audit reads a permission check: what is missing, whether it runs, the muted issues. */
class AuditTransformsTest {
    /**
     * Four groups of permission to grant state: core, location, background location and
     * notifications, in the order the assertions below read them back. Here READ_PHONE_STATE,
     * background location and notifications are false.
     */
    private val denied = PermissionStatus(
        mapOf("android.permission.ACCESS_NETWORK_STATE" to true, "android.permission.READ_PHONE_STATE" to false),
        mapOf("android.permission.ACCESS_FINE_LOCATION" to true),
        mapOf("android.permission.ACCESS_BACKGROUND_LOCATION" to false),
        mapOf("android.permission.POST_NOTIFICATIONS" to false),
    )
    private val granted = PermissionStatus(
        mapOf("android.permission.ACCESS_NETWORK_STATE" to true),
        mapOf("android.permission.ACCESS_FINE_LOCATION" to true),
        mapOf("android.permission.ACCESS_BACKGROUND_LOCATION" to true),
        mapOf("android.permission.POST_NOTIFICATIONS" to true),
    )

    @Test
    fun permissionResultNamesWhatIsMissing() = runBlocking {
        // Only entries mapped to false are listed as missing: READ_PHONE_STATE among the core ones
        // and POST_NOTIFICATIONS among the notification ones.
        val result = AuditResultTransform(2, null)(denied)
        assertEquals(listOf("android.permission.READ_PHONE_STATE"), result.missingCorePermissions)
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), result.missingNotificationPermissions)
        assertTrue(result.hasLocationPermission)
        assertFalse(result.hasBackgroundLocationPermission)
        assertFalse(denied.isGranted)
        assertTrue(granted.isGranted && granted.isExtendedGranted)
    }

    @Test
    fun auditRunsOnlyWhenOnAndPermitted() = runBlocking {
        // The audit runs only with both the granted status and the switch on. The denied status
        // keeps it off even when the switch is on.
        assertTrue(IssuesCombiner(3, null)(granted, true))
        assertFalse(IssuesCombiner(3, null)(granted, false))
        assertFalse(IssuesCombiner(3, null)(denied, true))
        assertFalse(NetworkStateTransform(2, null)(denied))
    }

    @Test
    fun statusesBeforeTheFirstCheckAreLeftOut() = runBlocking {
        // PermissionStatus.EMPTY ahead of the first real status is dropped. toList collects the
        // finite flow.
        val statuses = AuditFlowTransform(flowOf(PermissionStatus.EMPTY, granted), 0).toList()
        assertEquals(listOf(granted), statuses)
    }

    @Test
    fun mutedNamesBecomeIssueIds() = runBlocking {
        // "NO_VPN" becomes IssueId.NO_VPN, while the unknown name "not an issue" is dropped rather
        // than failing.
        val (enabled, issues, muted) = UiStateCombiner(4, null)(true, emptyList(), setOf("NO_VPN", "not an issue"))
        assertTrue(enabled)
        assertTrue(issues.isEmpty())
        assertEquals(setOf(IssueId.NO_VPN), muted)
    }
}
