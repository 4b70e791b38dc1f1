package antivirus

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import app.scan3.AvRun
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
        val viewModel = ViewModelProvider(activity)[AvRtpViewModel::class.java]

        viewModel.setRtpEnabled(true)
        val started = waitForService(app)
        assertEquals(AvRealTimeProtectionService::class.java.name, started.component!!.className)
        assertTrue(AvRun.waitFor(2_000) { viewModel.rtpEnabled.value == true })

        // A free user: the start command stops the service.
        val free = Robolectric.buildService(AvRealTimeProtectionService::class.java, started).create().startCommand(0, 1).get()
        assertTrue(AvRun.waitFor(2_000) { shadowOf(free).isStoppedBySelf })

        // Premium, granted here by the test itself (no billing server answers offline).
        activity.subscriptionManager._premiumState.value = true
        val service = Robolectric.buildService(AvRealTimeProtectionService::class.java, started).create().startCommand(0, 2).get()
        assertTrue(AvRun.waitFor(3_000) { service.appInstallUpdateReceiver != null })

        AvRun.install(malware = listOf("com.bad.app"), unwanted = emptyList(), clean = emptyList())
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.bad.app")))
        val command = waitForService(app)
        assertEquals("com.bad.app", command.getStringExtra("packageName"))
        service.onStartCommand(command, 0, 3)

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue(AvRun.waitFor(60_000) {
            notifications.allNotifications.any { shadowOf(it).contentText == "New items detected by real-time protection" }
        })

        // After a reboot BootReceiver (BootRestartHandler) offers to resume the protection.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        assertTrue(AvRun.waitFor(5_000) {
            notifications.allNotifications.any { shadowOf(it).contentText == "Tap to resume protection after reboot." }
        })
    }

    private fun waitForService(app: android.app.Application): Intent {
        var intent: Intent? = null
        AvRun.waitFor(3_000) { shadowOf(app).nextStartedService?.also { intent = it } != null }
        return intent!!
    }
}
