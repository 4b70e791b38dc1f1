/*
 * Finds the Compose root of every window the Android window manager holds and reads their unmerged
 * semantics trees. A test can then read texts, tap, tick or type in a bottom sheet as well as in
 * the activity. Each call runs the main looper, before reading or after acting, so taps already
 * made are composed. Window order matters: click searches the most recently added window first,
 * while the other calls read windows in stored order.
 */
package app.feedback

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowLooper

/**
 * Reads and works every composed window (the activity's and a bottom sheet's own window), as a
 * user sees them; ee.evralor.security.Screen reads the activity's window only.
 */
object Windows {
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        // WindowManagerGlobal and its mViews field are hidden platform classes reached by
        // reflection. mViews holds the root view of each added window, in the order the windows
        // were added.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        // A copy is returned, so windows opening or closing later do not change the list being
        // walked.
        return views.toList()
    }

    private fun root(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    /** The nodes of every window; [topFirst], those of the window on top first (where a tap lands). */
    private fun nodes(topFirst: Boolean = false): List<SemanticsNode> {
        // Pending main-thread work runs first, so recent taps are composed before the tree is
        // read.
        ShadowLooper.idleMainLooper()
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        // Reversing puts the window added last, which is the one on top, first. Windows without a
        // Compose root are skipped.
        windows().let { if (topFirst) it.asReversed() else it }.mapNotNull(::root).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return all
    }

    /**
     * Joins the node's text items and its content descriptions with spaces, so an icon can be
     * matched by its description. A node with neither gives an empty string.
     */
    private fun textOf(node: SemanticsNode): String =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ")

    private fun descendants(node: SemanticsNode): List<SemanticsNode> =
        node.children.flatMap { listOf(it) + descendants(it) }

    /**
     * Blank entries are dropped, so nodes without text do not appear in the list.
     */
    fun texts(): List<String> = nodes().map(::textOf).filter { it.isNotBlank() }

    /** Waits (up to 5 s) until [found] holds for the texts on screen; returns the last texts read. */
    fun waitFor(found: (List<String>) -> Boolean): List<String> {
        var texts = texts()
        repeat(100) {
            if (found(texts)) return texts
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
            texts = texts()
        }
        return texts
    }

    /** Clicks the first enabled clickable node, topmost window first, whose text, or a descendant's, is [text]. */
    fun click(text: String) {
        // Disabled nodes are skipped, so a button that is not yet enabled is never tapped.
        // Matching on descendants finds a button by its label's text. first throws when nothing
        // matches, which fails the test.
        val target = nodes(topFirst = true).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Disabled) == null &&
                (listOf(node) + descendants(node)).any { textOf(it) == text }
        }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** Clicks the node tagged [tag] (a checkbox with no text of its own). */
    fun clickTagged(tag: String) {
        nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** Types [text] into the first text field. */
    fun type(text: String) {
        // The first node with a SetText action, with windows taken in stored order.
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }
}
