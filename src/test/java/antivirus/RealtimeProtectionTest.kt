/*
 * Drives real-time protection end to end under Robolectric. It turns the setting on through the
 * view model and feeds recorded service-start intents to service instances it builds itself. It
 * simulates an install and a reboot by broadcast, checks the notifications, then flips the scan
 * screen's switch through Compose semantics. nodes flattens a window's semantics tree so the
 * switch and dialog buttons can be found by property, and waitForService takes the next recorded
 * service start. The steps must run in order, since each check depends on the stored setting and
 * the services left by the earlier ones.
 */
package antivirus

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.campaign.observeKeyWithDefault
import app.scan3.AvRun
import com.google.firebase.sessions.SessionLifecycleService
import ee.evralor.security.Screen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.AvScanPage
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.keys.PrefKeys
import ee.evralor.security.MainActivity
import ee.evralor.security.features.av.services.AvRealTimeProtectionService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RealtimeProtectionTest {

    /**
     * Job 4: the switch (AvRtpViewModel.setRtpEnabled) stores the setting and starts the protection
     * service; without Premium the service stops itself, with it the service registers
     * AppInstallUpdateReceiver, and a newly installed malware package is scanned by SelbeRixWorker
     * (scanType PACKAGE) and reported in a notification; after a reboot a notification offers to
     * resume the protection.
     */
    @Test
    fun aNewMalwarePackageIsScannedAndReportedForPremiumUsersOnly() {
        AvRun.runWorkManagerHere()
        val app = AvRun.app
        AvRun.validatedNetwork()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Scoped to the activity, so this instance lives as long as the activity does.
        val viewModel = ViewModelProvider(activity)[AvRtpViewModel::class.java]

        viewModel.setRtpEnabled(true)
        // Robolectric records startService intents without running the service, so the test takes
        // the intent and builds the service itself.
        val started = waitForService(app)
        assertEquals(AvRealTimeProtectionService::class.java.name, started.component!!.className)
        // Polls the view model's flag for up to 2 seconds.
        assertTrue(AvRun.waitFor(2_000) { viewModel.rtpEnabled.value == true })

        // A free user: the start command stops the service.
        val free = Robolectric.buildService(AvRealTimeProtectionService::class.java, started).create().startCommand(0, 1).get()
        assertTrue(AvRun.waitFor(2_000) { shadowOf(free).isStoppedBySelf })

        // Premium, granted here by the test itself (no billing server answers offline).
        activity.subscriptionManager._premiumState.value = true
        // A new instance rather than the stopped one, so its start command sees the premium value
        // set just above.
        val service = Robolectric.buildService(AvRealTimeProtectionService::class.java, started).create().startCommand(0, 2).get()
        // The receiver field becomes non-null once the premium start has registered it.
        assertTrue(AvRun.waitFor(3_000) { service.appInstallUpdateReceiver != null })

        AvRun.install(malware = listOf("com.bad.app"), unwanted = emptyList(), clean = emptyList())
        // Carries a package URI, in the form the system uses to announce an install.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.bad.app")))
        // The receiver answers with a new service start that carries the package name.
        val command = waitForService(app)
        assertEquals("com.bad.app", command.getStringExtra("packageName"))
        // Delivered by hand to the running premium instance, since Robolectric would not deliver
        // it.
        service.onStartCommand(command, 0, 3)

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Waits up to a minute, since the scan runs as background work before the notification is
        // posted.
        assertTrue(AvRun.waitFor(60_000) {
            notifications.allNotifications.any { shadowOf(it).contentText == "New items detected by real-time protection" }
        })
        // Reporting must not also show a toast.
        assertEquals(0, ShadowToast.shownToastCount())

        // After a reboot BootReceiver (BootRestartHandler) offers to resume the protection.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        assertTrue(AvRun.waitFor(5_000) {
            notifications.allNotifications.any { shadowOf(it).contentText == "Tap to resume protection after reboot." }
        })

        // The card on the scan screen: the switch shows the setting, turns it off at once, and on after confirmation.
        val scan = AvRun.open(AvScanPage)
        assertTrue(AvRun.waitFor(5_000) { Screen.texts(scan).contains("Real-time protection") })
        val store = app.avSettingsRepo.dataStore
        // Reads the persisted value straight from the data store, false when the key is absent, so
        // each check sees what was written rather than what the UI shows.
        fun stored() = runBlocking { store.observeKeyWithDefault(PrefKeys.rtpEnabled, false).first() }
        // Clicks the first node that has any toggle state; the action's boolean result is ignored.
        fun toggle() = nodes(scan.window.decorView).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // On because of the earlier setRtpEnabled(true).
        assertTrue(AvRun.waitFor(3_000) { nodes(scan.window.decorView).any { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On } })
        // Turning off needs no confirmation, so the stored value should change without a dialog.
        toggle()
        assertTrue(AvRun.waitFor(5_000) { stored() == false })
        assertTrue(AvRun.waitFor(3_000) { nodes(scan.window.decorView).any { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.Off } })
        // Turning on again opens a dialog first; the setting changes only after Confirm.
        toggle()
        assertTrue(AvRun.waitFor(2_000) { ShadowDialog.getLatestDialog()?.isShowing == true })
        // Searches the dialog's own window, whose semantics are separate from the activity's. A
        // clickable node matches if it or a direct child carries "Confirm", since in the unmerged
        // tree a button's text can sit on a child node.
        nodes(ShadowDialog.getLatestDialog().window!!.decorView).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                (listOf(n) + n.children).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Confirm" } == true }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(AvRun.waitFor(5_000) { stored() == true })
    }

    /**
     * Finds the first Compose root depth-first in the view tree and collects every node of its
     * unmerged semantics tree in pre-order. The unmerged tree keeps a button and its text as
     * separate nodes. The !! throws if the view holds no Compose content.
     */
    private fun nodes(view: android.view.View): List<SemanticsNode> {
        fun root(v: android.view.View): androidx.compose.ui.platform.ViewRootForTest? = when (v) {
            is androidx.compose.ui.platform.ViewRootForTest -> v
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { root(v.getChildAt(it)) }
            else -> null
        }
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        walk(root(view)!!.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    private fun waitForService(app: android.app.Application): Intent {
        var intent: Intent? = null
        // Robolectric lists a bound service among the started ones: Firebase Sessions' is passed over.
        AvRun.waitFor(3_000) {
            // Each poll consumes one recorded intent, so a skipped sessions-service intent is
            // dropped and the next poll looks at the following one.
            shadowOf(app).nextStartedService?.takeIf { it.component?.className != SessionLifecycleService::class.java.name }
                ?.also { intent = it } != null
        }
        // waitFor's result is ignored: if no matching intent arrives within 3 seconds, the !!
        // throws and fails the test.
        return intent!!
    }
}
