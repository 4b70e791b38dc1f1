/*
 * Shared helpers for the junk cleaner tests, built on Robolectric and the activity's Compose
 * semantics tree. startApp records each activity it builds so that closeAll can tear them down
 * after every test. open, tick and the waits read the activity's window, and clickInDialog reads
 * the latest dialog's window. resultCache returns the cache from the app's generated component.
 * The waits poll Screen.texts every 20 ms and fail the test with the texts seen last.
 */
package app.junk

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import app.navigation2.UiState
import app.scanresults.ResultCache
import app.startup2.AppComponent
import ee.evralor.security.MainActivity
import ee.evralor.security.MainApplication
import ee.evralor.security.Screen
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Small helpers for the junk cleaner tests: start the app, open a route, wait for a text, tick a checkbox. */
object JunkScreens {
    /**
     * On a device the app runs in its default process, named after its package; Robolectric leaves
     * applicationInfo.processName unset, and WorkManager then runs no work ("secondary process").
     */
    fun startApp(): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.processName = app.packageName
        // setup brings the activity to resumed and visible. The controller is recorded so that
        // closeAll can end it.
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }
    }

    private val started = mutableListOf<ActivityController<MainActivity>>()

    /** Ends the activities a test started, so their view models stop watching the scan work. */
    fun closeAll() {
        // Each controller goes through pause, stop and destroy in lifecycle order. The list is
        // then cleared, so a second call does nothing.
        started.forEach { it.pause().stop().destroy() }
        started.clear()
        // Running the main looper lets work queued during teardown finish before the next test.
        ShadowLooper.idleMainLooper()
    }

    /** The app's one ResultCache, where the junk workers store their scans. */
    fun resultCache(): ResultCache {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        // provider29 from the app's generated component is cast to ResultCache as it stands.
        return (app.generatedComponent() as AppComponent).provider29.get() as ResultCache
    }

    /** Opens a route the way a notification tap does (NavigationViewModel.navigation). */
    fun open(activity: MainActivity, route: String) {
        // The graph shows nothing until the stored terms answer is read (DataStore, on IO).
        waitFor(activity, 750) { it.isNotEmpty() }
        activity.viewModel.navigation.value = object : UiState(route) {}
        // Pending main-thread work runs here, so the new route is applied before the caller reads
        // the screen.
        ShadowLooper.idleMainLooper()
    }

    fun waitFor(activity: Activity, text: String) = waitFor(activity) { texts -> texts.any { it.contains(text) } }

    /**
     * 1500 tries at 20 ms each is about 30 s, plus the time spent reading.
     */
    fun waitFor(activity: Activity, check: (List<String>) -> Boolean): List<String> = waitFor(activity, 1500, check)

    /**
     * Returns the texts that passed the check. On timeout, fail throws with the texts read last,
     * and the return after it only satisfies the compiler.
     */
    private fun waitFor(activity: Activity, tries: Int, check: (List<String>) -> Boolean): List<String> {
        repeat(tries) {
            val texts = Screen.texts(activity)
            if (check(texts)) return texts
            Thread.sleep(20)
        }
        fail("not shown: " + Screen.texts(activity))
        return emptyList()
    }

    /** The activity the app started last, once the UI-event handler (on the main looper) has started it. */
    fun startedActivity(activity: Activity): Intent {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            // nextStartedActivity removes the intent it returns, so a second call for the same
            // start gets null.
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        // Gives up after 100 rounds, about 2 s plus the time spent running the looper.
        throw AssertionError("no activity started")
    }

    /** Ticks the checkbox in the row that shows [text] (a checkbox has no text of its own). */
    fun tick(activity: Activity, text: String) {
        val toggleable = { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        // Starts from the last node in depth-first order whose text contains the given text. It
        // then climbs to the first ancestor that holds a toggleable node; if none does, row
        // becomes null and the !! below fails.
        var row: SemanticsNode? = nodes(activity).last { textOf(it).contains(text) }
        while (row != null && descendants(row).none(toggleable)) row = row.parent
        // Clicks the first toggleable descendant of that row through its OnClick action.
        descendants(row!!).first(toggleable).config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** Clicks the button showing [text] in the dialog shown last (a dialog has a window of its own). */
    fun clickInDialog(text: String) {
        ShadowLooper.idleMainLooper()
        // Fails the test when no dialog has been shown or the dialog has no window.
        val window = ShadowDialog.getLatestDialog()!!.window!!
        val owner = root(window.decorView)!!.semanticsOwner
        val all = listOf(owner.unmergedRootSemanticsNode).flatMap { listOf(it) + descendants(it) }
        // Takes the first clickable node, in depth-first order, whose own text or a descendant's
        // text equals the given text exactly. Unlike Windows.click, the Disabled state is not
        // checked.
        all.first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && (listOf(node) + descendants(node)).any { textOf(it) == text }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun root(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        ShadowLooper.idleMainLooper()
        // Returns an empty list while the window has no Compose root, which the waits treat as
        // nothing shown.
        val owner = root(activity.window.decorView)?.semanticsOwner ?: return emptyList()
        return listOf(owner.unmergedRootSemanticsNode).flatMap { listOf(it) + descendants(it) }
    }

    /**
     * Joins only the node's Text items. Content descriptions are not read here, unlike in Windows.
     */
    private fun textOf(node: SemanticsNode): String =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") { it.text }

    private fun descendants(node: SemanticsNode): List<SemanticsNode> =
        node.children.flatMap { listOf(it) + descendants(it) }
}
