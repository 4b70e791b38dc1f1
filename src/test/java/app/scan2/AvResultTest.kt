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
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AvResultTest {

    /**
     * Job 3: av_result lists the saved results as MALWARE (score 8 and up) and PUP (6-7); deleting
     * the selection removes a file with its row and asks to uninstall an installed app
     * (AvDeletionService -> PackageUninstallEvent on the event bus).
     */
    @Test
    fun theResultsAreGroupedAndTheSelectedOnesRemoved() {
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
        // The app's UI-event handler (app/startup2/UiEventHandler.kt, ACTION_DELETE for this
        // event) is still pending, so the test reads the event bus it listens to.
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
