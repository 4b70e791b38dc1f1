package ee.evralor.security.network

import android.content.pm.PackageManager
import ee.evralor.security.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionChecklistTest {
    private val background = "android.permission.ACCESS_BACKGROUND_LOCATION"

    /**
     * Job 17: SecurityAuditPermHandler.checkPermissions finds background location missing, so the
     * audit's PermissionsScreen lists it; Request asks the system, and once it is granted the audit
     * checks again and the checklist is gone.
     */
    @Test
    fun aGrantedOptionalPermissionLeavesTheChecklist() {
        AuditScreen.grant(*AuditScreen.corePermissions)
        val controller = AuditScreen.open()
        val activity = controller.get()
        val before = AuditScreen.waitFor(activity) { it.contains("Access location in the background") }
        assertTrue(before.toString(), before.containsAll(listOf("Optional permissions", "Access location in the background", "Request")))

        Screen.click(activity, "Request")
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(background), request.requestedPermissions.toList())
        AuditScreen.grant(background)
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(background), intArrayOf(PackageManager.PERMISSION_GRANTED))

        val after = AuditScreen.waitFor(activity) { !it.contains("Access location in the background") }
        assertFalse(after.toString(), after.contains("Optional permissions"))
        controller.pause().stop().destroy()
    }
}
