package app.scan2

import android.app.Activity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import android.view.View
import android.view.ViewGroup
import app.navigation2.UiState
import app.scan3.AvRun
import app.selberix.SelbeRixResultEntity
import app.event.EventBus
import app.event.PackageUninstallEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ee.evralor.security.Screen
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.content.Intent
import androidx.work.WorkManager
import app.feedback.Windows
import app.device.AdConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ee.evralor.security.AppStores
import ee.evralor.security.ComposeMain
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AvResultTest {

    /**
     * Job 3's rules: av_result lists the saved results as MALWARE (score 8 and up) and PUP (6-7); deleting
     * the selection removes a file with its row and asks to uninstall an installed app
     * (AvDeletionService -> PackageUninstallEvent on the event bus).
     */
    @Test
    fun theResultsAreGroupedAndTheSelectedOnesRemoved() {
        ComposeMain.unstick()
        AvRun.install(malware = listOf("com.bad.app"), unwanted = listOf("com.adware.app"), clean = emptyList())
        val apk = File.createTempFile("dropper", ".apk").apply { writeText("x") }
        val activity = AvRun.open(object : UiState("dashboard") {})
        val rows = listOf(
            row("com.bad.app", "Bad app", "", 8, true),
            row("com.adware.app", "Adware", "", 6, true),
            row(apk.path, "dropper.apk", apk.path, 9, false),
        )
        runBlocking { activity.selbeRixDao.insertAll(rows) }
        activity.viewModel.navigation.value = object : UiState("av_result") {}
        assertTrue(Screen.texts(activity).toString(), AvRun.waitFor(5_000) { Screen.texts(activity).contains("PUP") })

        val texts = Screen.texts(activity)
        assertEquals(listOf("MALWARE", "Bad app", "dropper.apk", "PUP", "Adware"),
            texts.filter { it in setOf("MALWARE", "PUP", "Bad app", "dropper.apk", "Adware") })

        // Every result starts selected; the boxes follow the list: Bad app, dropper.apk, Adware.
        assertEquals(listOf("On", "On", "On"), boxes(activity))
        tick(activity, 0)
        // The test reads the event bus the app's UI-event handler (app/startup2/UiEventHandler.kt,
        // ACTION_DELETE for this event) listens to.
        val events = java.util.Collections.synchronizedList(mutableListOf<Any?>())
        activity.lifecycleScope.launch { EventBus.eventState.collect { events += it } }
        AvRun.waitFor(100) { false }
        Screen.click(activity, "Delete selected")

        assertTrue(AvRun.waitFor(5_000) { !apk.exists() })
        assertTrue(AvRun.waitFor(5_000) {
            runBlocking { activity.selbeRixDao.observeAllResults().first() }.none { it.filePath == apk.path }
        })
        assertTrue(AvRun.waitFor(5_000) { events.isNotEmpty() })
        assertEquals(listOf(PackageUninstallEvent("com.adware.app")), events.toList())
        assertFalse(Screen.texts(activity).contains("dropper.apk"))
    }

    /**
     * Job 3 from the start: dashboard, "Is my phone infected?", the cloud-scan consent, a quick scan,
     * "Review results", "Delete selected" (the system uninstaller for each app). The user removes
     * one app; on the uninstaller's answer (ActivityResultHandler -> AppRemovedEvent) its row
     * leaves the list and the database, the others stay, and the removal count shows "Finish".
     */
    @Test
    // A sandbox of its own (the package named is none): the app's process-wide state starts fresh for this MainActivity test.
    @Config(instrumentedPackages = ["sandbox.AvResultTest"])
    fun anUninstalledThreatLeavesTheResultsAndFinishShows() {
        ComposeMain.unstick()
        AvRun.runWorkManagerHere()
        // The scan screen's start button waits for a network.
        AvRun.validatedNetwork()
        AppStores.clear(AvRun.app)
        WorkManager.getInstance(AvRun.app).pruneWork().result.get()
        AvRun.install(malware = listOf("com.bad.app", "com.worse.app"), unwanted = listOf("com.adware.app"), clean = emptyList())
        val activity = AvRun.startAtDashboard()
        // Taps [text] once it shows enabled: the consent dialog has a window of its own, and the
        // quick scan waits out its 10 s timer before "Review results".
        fun tap(text: String) = assertTrue(text, AvRun.waitFor(30_000) { runCatching { Windows.click(text) }.isSuccess })
        listOf("Is my phone infected?", "I agree").forEach(::tap)
        assertTrue(AvRun.waitFor(5_000) { runCatching { Windows.clickTagged("av-consent-checkbox") }.isSuccess })
        listOf("I agree", "Start scan", "Review results", "Delete selected").forEach(::tap)
        assertEquals(listOf("MALWARE", "com.bad.app", "com.worse.app", "PUP", "com.adware.app"),
            Screen.texts(activity).filter { it in setOf("MALWARE", "PUP", "com.bad.app", "com.worse.app", "com.adware.app") })

        // The system uninstaller, once for each installed app; the user removes com.worse.app.
        val requests = mutableListOf<Intent>()
        assertTrue(AvRun.waitFor(5_000) {
            generateSequence { shadowOf(activity).nextStartedActivityForResult }.forEach { requests += it.intent }
            requests.size == 3
        })
        assertTrue(requests.all { it.action == Intent.ACTION_DELETE })
        shadowOf(activity.packageManager).deletePackage("com.worse.app")
        shadowOf(activity).receiveResult(requests.first(), Activity.RESULT_OK, null)

        assertTrue(Screen.texts(activity).toString(), AvRun.waitFor(5_000) {
            "Finish" in Screen.texts(activity) && "com.worse.app" !in Screen.texts(activity)
        })
        assertTrue(Screen.texts(activity).containsAll(listOf("com.bad.app", "com.adware.app")))
        val saved = runBlocking { activity.selbeRixDao.observeAllResults().first() }.map { it.packageName }
        assertEquals(listOf("com.adware.app", "com.bad.app"), saved.sorted())
    }

    /**
     * With the after-scan promotion switched on, removing the last result ends the screen: the
     * promotion task's answer stops the scan and leads back to the dashboard.
     */
    @Test
    fun removingTheLastResultWithThePromotionOnLeadsBackToTheDashboard() {
        ComposeMain.unstick()
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        assertTrue(AvRun.waitFor(10_000) { remoteConfig.getLong("delay_between_full_screen_ads") > 0 })
        remoteConfig.setDefaultsAsync(AdConfig.defaults + ("show_av_promotion" to true))
        assertTrue(AvRun.waitFor(5_000) { remoteConfig.getBoolean("show_av_promotion") })
        val apk = File.createTempFile("dropper", ".apk").apply { writeText("x") }
        val activity = AvRun.open(object : UiState("dashboard") {})
        runBlocking { activity.selbeRixDao.insertAll(listOf(row(apk.path, "dropper.apk", apk.path, 9, false))) }
        activity.viewModel.navigation.value = object : UiState("av_result") {}
        val home = "Is my phone infected?"
        assertTrue(AvRun.waitFor(5_000) { Screen.texts(activity).let { "dropper.apk" in it && home !in it } })

        Screen.click(activity, "Delete selected")
        assertTrue(Screen.texts(activity).toString(), AvRun.waitFor(10_000) { Screen.texts(activity).let { home in it && "Scan results" !in it } })
        remoteConfig.setDefaultsAsync(AdConfig.defaults)
    }

    private fun row(name: String, label: String, path: String, score: Int, installed: Boolean) =
        SelbeRixResultEntity(name, label, path, 1L, score, "", null, installed, 0L)

    private fun boxes(activity: Activity) =
        nodes(activity).filter { it.config.contains(SemanticsProperties.ToggleableState) }.map { it.config[SemanticsProperties.ToggleableState].toString() }

    /** Clicks the [index]th checkbox on the screen. */
    private fun tick(activity: Activity, index: Int) {
        val boxes = nodes(activity).filter { it.config.contains(SemanticsProperties.ToggleableState) }
        boxes[index].config[SemanticsActions.OnClick].action!!.invoke()
        AvRun.waitFor(200) { false }
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun root(view: View): ViewRootForTest? = when (view) {
            is ViewRootForTest -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
            else -> null
        }
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        walk(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }
}
