/*
 * Reads Compose screens in Robolectric through the semantics tree: it finds the Compose root view
 * under a window, moves the paused main looper on so pending frames get drawn, and flattens the
 * unmerged semantics tree in pre-order. The text helpers join each node's texts and content
 * descriptions, and the click helpers find a clickable node by its own text or a descendant's,
 * invoke its OnClick and idle again so the result is drawn. Each read moves the looper clock on by
 * 20 ms, so reading the screen also advances it.
 */
package ee.evralor.security

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Reads the composed screen of an activity through its semantics, as a user sees it. */
object Screen {
    /**
     * Searches depth-first for the first view that is a ViewRootForTest. It returns null when the
     * window holds no Compose content yet.
     */
    private fun root(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    fun nodes(activity: Activity): List<SemanticsNode> = nodes(activity.window.decorView)

    private fun nodes(window: View): List<SemanticsNode> {
        // Advances the paused clock a little: Compose draws on Choreographer frames, which are posted with a delay.
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        // Without a Compose root the list is empty, so texts() is empty too and a polling caller
        // keeps waiting instead of failing.
        val owner = root(window)?.semanticsOwner ?: return emptyList()
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        // The tree is unmerged, so a button and its label are separate nodes. This is why the
        // click helpers look into descendants.
        walk(owner.unmergedRootSemanticsNode)
        return all
    }

    /**
     * Text ["A", "B"] with the description "icon" gives "A B icon". A node with neither gives "",
     * which the callers filter out.
     */
    private fun textOf(node: SemanticsNode): String =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ")

    /** Every text and content description on the screen. */
    fun texts(activity: Activity): List<String> = nodes(activity).map(::textOf).filter { it.isNotBlank() }

    /** Every text of the dialog showing last (a dialog has a window of its own); none when no dialog shows. */
    fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.let { dialog -> nodes(dialog.window!!.decorView).map(::textOf).filter { it.isNotBlank() } }.orEmpty()

    /**
     * Polls the screen (the app works on its IO threads) until [found] holds, at most [tries] times
     * [pauseMillis] apart; returns the texts last read.
     */
    fun textsWhen(activity: Activity, pauseMillis: Long, tries: Int = 200, found: (List<String>) -> Boolean): List<String> {
        // One read before the loop, so found sees up to [tries] reads. The read after the last
        // pause is returned unchecked. With 200 tries 100 ms apart this waits about 20 s and never
        // fails: callers assert on the result.
        var texts = texts(activity)
        repeat(tries) {
            if (found(texts)) return texts
            Thread.sleep(pauseMillis)
            texts = texts(activity)
        }
        return texts
    }

    /** Clicks the first (or [last]) clickable node whose text, or a descendant's, contains [text]. */
    fun click(activity: Activity, text: String, last: Boolean = false) {
        // Matching uses contains, and a parent lists before its children. If a clickable node
        // wraps another one with the same text, first() picks the outer one.
        val matching = nodes(activity).filter { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                (listOf(node) + descendants(node)).any { textOf(it).contains(text) }
        }
        // Throws NoSuchElementException when no clickable node matches.
        val target = if (last) matching.last() else matching.first()
        target.config[SemanticsActions.OnClick].action!!.invoke()
        // Advances the paused clock a little: Compose draws on Choreographer frames, which are posted with a delay.
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    /** Clicks the dashboard header's settings button: the one button with neither text nor description. */
    fun clickSettingsButton(activity: Activity) {
        // A node counts as titled as soon as it or any descendant has a Text or ContentDescription
        // key, even an empty one.
        fun untitled(node: SemanticsNode) = (listOf(node) + descendants(node)).none {
            SemanticsProperties.Text in it.config || SemanticsProperties.ContentDescription in it.config
        }
        // single throws when there is no such button or more than one. Adding another untitled
        // clickable anywhere on the dashboard breaks this lookup.
        val button = nodes(activity).single { SemanticsActions.OnClick in it.config && untitled(it) }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    /** Whether the first clickable node showing [text] takes clicks (a disabled one is marked so). */
    fun isEnabled(activity: Activity, text: String): Boolean = nodes(activity).first { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            (listOf(node) + descendants(node)).any { textOf(it).contains(text) }
    }.config.getOrNull(SemanticsProperties.Disabled) == null

    /**
     * Pre-order and without the node itself, which the callers prepend.
     */
    private fun descendants(node: SemanticsNode): List<SemanticsNode> =
        node.children.flatMap { listOf(it) + descendants(it) }
}
