/*
 * Shared setup for the antivirus tests under Robolectric. It installs fake packages and marks them
 * in CloudScanClient's verdict sets, makes the active network count as validated, and makes
 * WorkManager run work in the test process. It opens MainActivity on a chosen route. Every
 * activity opened is kept so closeAll can destroy it after a test. waitFor is the polling loop all
 * these tests use: it advances the paused main looper in 50 ms steps and returns false on timeout
 * rather than throwing, so callers wrap it in assertTrue.
 */
package app.scan3

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.trustlook.sdk.cloudscan.CloudScanClient
import ee.evralor.security.FacebookTestId
import ee.evralor.security.MainActivity
import ee.evralor.security.MainApplication
import ee.evralor.security.Screen
import app.navigation2.UiState
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import androidx.datastore.preferences.core.edit
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking

/** Small helpers the antivirus tests share: installed apps, the scan stand-in's verdicts, the app started on a route. */
object AvRun {
    /**
     * Always the running test application, cast to the app's own class.
     */
    val app get() = RuntimeEnvironment.getApplication() as MainApplication

    /**
     * Robolectric leaves the application's process name unset, so WorkManager takes the test for a
     * secondary process and never runs work; named as on a device, it runs the app's workers itself.
     */
    fun runWorkManagerHere() {
        app.applicationInfo.processName = app.packageName
    }

    /**
     * The AV store and the work list outlive a test's application (and a retry): no earlier scan's
     * cooldown, promotion count or work.
     */
    fun freshScanState() {
        runWorkManagerHere()
        // Clears every preference in the AV settings store, not just the scan count.
        runBlocking { app.avSettingsRepo.dataStore.edit { it.clear() } }
        // Cancels queued or running work first; pruneWork then drops the finished records, so tag
        // queries see only this test's work.
        WorkManager.getInstance(app).cancelAllWork().result.get()
        WorkManager.getInstance(app).pruneWork().result.get()
    }

    /** Robolectric's network is connected but not validated; WorkManager's CONNECTED constraint needs both. */
    fun validatedNetwork() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
        // Replaces the capabilities of the current active network instead of adding a new network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Installs user apps, and tells the scan stand-in which are malware and which unwanted. */
    fun install(malware: List<String>, unwanted: List<String>, clean: List<String>) {
        // Every name is installed, clean ones too, so all of them take part in the scan.
        for (name in malware + unwanted + clean) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name; this.name = name }
            })
        }
        // addAll adds to the verdict sets rather than replacing them, so names from earlier calls
        // stay marked.
        CloudScanClient.MALWARE.addAll(malware)
        CloudScanClient.UNWANTED.addAll(unwanted)
    }

    /** Starts MainActivity and opens [page] the way a notification tap does, once the graph is drawn. */
    fun open(page: UiState): MainActivity {
        // Frames only when the clock moves (waitFor moves it), so the scan's endless progress
        // animation can't keep the looper from ever going idle.
        ShadowChoreographer.setPaused(true)
        // setup() runs the activity through create, start and resume; the controller is kept so
        // closeAll can destroy it.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }.get()
        // Any text on screen means the navigation graph has been drawn, so the route can be set.
        waitFor(10_000) { Screen.texts(activity).isNotEmpty() }
        // Setting the view model's navigation value switches the screen, the same path a
        // notification tap takes.
        activity.viewModel.navigation.value = page
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        return activity
    }

    /** Starts MainActivity as a user does: agrees to the terms on a first start, then waits for the dashboard. */
    fun startAtDashboard(): MainActivity {
        FacebookTestId.initialise(app)
        val activity = open(object : UiState("dashboard") {})
        // Gives the first screen a short time to show either the terms or the dashboard; the terms
        // appear only on a first start.
        val texts = Screen.textsWhen(activity, 100) { "Agree" in it || "Is my phone infected?" in it }
        if ("Agree" in texts) Screen.click(activity, "Agree")
        waitFor(10_000) { "Is my phone infected?" in Screen.texts(activity) }
        return activity
    }

    /**
     * The controllers opened since the last closeAll.
     */
    private val opened = mutableListOf<ActivityController<MainActivity>>()

    /**
     * Ends the activities [open] started, and with them their view models: the work list and the
     * event bus are process-wide, and a test's leftover screen would count the next test's scans
     * or take its full-screen ad turn.
     */
    fun closeAll() {
        // Runs the lifecycle down in order, pause then stop then destroy, so the view models are
        // cleared.
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
        // Lets the destruction callbacks run before the next test begins.
        ShadowLooper.idleMainLooper()
    }

    /** Idles the main looper until [done] holds, at most [millis] ms. */
    fun waitFor(millis: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // Each pass advances the paused looper by 50 ms, which also lets the paused
            // choreographer draw frames.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            if (done()) return true
            Thread.sleep(100)
        }
        // One last check after the deadline, so a condition met during the final sleep still
        // counts.
        return done()
    }

    fun texts(activity: Activity) = Screen.texts(activity)
}
