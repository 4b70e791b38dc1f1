/*
 * Robolectric UI tests of the permission prompts in the network audit: the optional
 * background-location item of its checklist, and the notification permission asked for before
 * real-time protection turns on. Both tests grant the core permissions, open the audit and wait
 * for a settling text. They then answer each system request through AuditScreen.answer with a
 * chosen result and check which permission was requested. Dialog texts are awaited and clicked
 * through Windows, while the activity's own texts go through AuditScreen and Screen. The second
 * test also reads the stored rtpEnabled setting, so a switch that only looks on cannot pass.
 */
package ee.evralor.security.network

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.campaign.observeKeyWithDefault
import app.feedback.Windows
import ee.evralor.security.ComposeMain
import ee.evralor.security.MainApplication
import ee.evralor.security.Screen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.keys.PrefKeys

@RunWith(RobolectricTestRunner::class)
class PermissionChecklistTest {
    /**
     * Both Allow clicks of the first test must request exactly this permission, as compared with
     * the list that answer returns.
     */
    private val background = "android.permission.ACCESS_BACKGROUND_LOCATION"

    @Before
    fun unstick() = ComposeMain.unstick()

    /**
     * Job 17: SecurityAuditPermHandler.checkPermissions finds background location missing, so the
     * audit's PermissionsScreen lists it; Allow asks the system. Denied (the system asks no more),
     * the "Permission denied" dialog points to the settings; dismissed and asked again, granted, the
     * audit checks again and the checklist is gone.
     */
    @Test
    fun aGrantedOptionalPermissionLeavesTheChecklist() {
        AuditScreen.grant(*AuditScreen.corePermissions)
        val controller = AuditScreen.open()
        val activity = controller.get()
        val before = AuditScreen.waitFor(activity) { it.contains("Access location in the background") }
        assertTrue(before.toString(), before.containsAll(listOf("Optional permissions", "Access location in the background", "Allow")))

        Screen.click(activity, "Allow")
        // A denial is followed by the app's own dialog rather than by another system request,
        // which is why the next step waits on Windows.
        assertEquals(listOf(background), AuditScreen.answer(controller, granted = false))
        val denied = Windows.waitFor { it.contains("Permission denied") }
        assertTrue(denied.toString(), denied.contains("Allow location all the time in Settings."))
        Windows.click("Dismiss")
        // After Dismiss the checklist item is still shown, so Allow can be clicked a second time
        // and this time granted.
        Screen.click(activity, "Allow")
        assertEquals(listOf(background), AuditScreen.answer(controller, granted = true))

        // The wait is only for the item's title to vanish. The assertions then require that the
        // whole Optional permissions section went with it and that no denial dialog is left over.
        val after = AuditScreen.waitFor(activity) { !it.contains("Access location in the background") }
        assertFalse(after.toString(), after.contains("Optional permissions"))
        assertFalse(Windows.texts().contains("Permission denied"))
        controller.pause().stop().destroy()
    }

    /**
     * Job 17, the audit's real-time protection card (CyberRiskRtpScreen): a free user gets the
     * paywall's button; for a premium user the switch first asks for the notification permission
     * (the app's dialog, then the system), and once it is granted the protection is on, with the
     * warning that background location is missing.
     */
    @Test
    fun theProtectionSwitchAsksForTheNotificationPermissionFirst() {
        AuditScreen.grant(*AuditScreen.corePermissions)
        val controller = AuditScreen.open()
        val activity = controller.get()
        val free = AuditScreen.waitFor(activity) { it.contains("Turn on real-time cyber risk checks.") }
        assertTrue(free.toString(), free.contains("Always-on security checks"))

        // Premium, granted here by the test itself (no billing server answers offline).
        activity.subscriptionManager._premiumState.value = true
        // Waiting for the paywall text to disappear ensures the premium state has reached the UI
        // before the switch is looked up.
        AuditScreen.waitFor(activity) { !it.contains("Turn on real-time cyber risk checks.") }
        // The switch is found as the last node with a toggleable state, the same lookup used below
        // to read its state.
        val switch = Screen.nodes(activity).last { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        // Invoking the OnClick semantics action runs the switch's click handler directly; the !!
        // fails the test if the node has no click action.
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        val asked = Windows.waitFor { it.contains("Please grant the permission to receive security alerts.") }
        assertTrue(asked.toString(), asked.contains("Request"))
        Windows.click("Request")
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), AuditScreen.answer(controller, granted = true))

        // This test never grants background location itself, so the text awaited once protection
        // is on is the warning about that missing permission.
        val on = AuditScreen.waitFor(activity) { it.contains("Without background location, real-time protection can't check Wi-Fi networks.") }
        assertTrue(on.toString(), Screen.nodes(activity).last { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsProperties.ToggleableState] == ToggleableState.On)
        val app = RuntimeEnvironment.getApplication() as MainApplication
        // Reads the stored rtpEnabled flag, defaulting to false when it is absent; first() takes
        // the current value and runBlocking waits for it.
        assertTrue(runBlocking { app.avSettingsRepo.dataStore.observeKeyWithDefault(PrefKeys.rtpEnabled, false).first() })
        controller.pause().stop().destroy()
    }
}
