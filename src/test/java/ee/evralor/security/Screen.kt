package ee.evralor.security

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowLooper

/** Reads the composed screen of an activity through its semantics, as a user sees it. */
object Screen {
    private fun root(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        ShadowLooper.idleMainLooper()
        val owner = root(activity.window.decorView)?.semanticsOwner ?: return emptyList()
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        walk(owner.unmergedRootSemanticsNode)
        return all
    }

    private fun textOf(node: SemanticsNode): String =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ")

    /** Every text and content description on the screen, once it shows any (the start reads its settings first). */
    fun texts(activity: Activity): List<String> {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            val texts = nodes(activity).map(::textOf).filter { it.isNotBlank() }
            if (texts.isNotEmpty() || System.currentTimeMillis() > end) return texts
            Thread.sleep(50)
        }
    }

    /** Clicks the first clickable node whose text, or a descendant's, contains [text]. */
    fun click(activity: Activity, text: String) {
        val end = System.currentTimeMillis() + 5000
        var target: SemanticsNode? = null
        while (target == null) {
            target = nodes(activity).firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    (listOf(node) + descendants(node)).any { textOf(it).contains(text) }
            }
            if (target == null) {
                check(System.currentTimeMillis() < end) { "nothing to click with '$text' in ${texts(activity)}" }
                Thread.sleep(50)
            }
        }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Lets work the click started on background threads (DataStore, Room) come back to the main thread. */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        ShadowLooper.idleMainLooper()
    }

    private fun descendants(node: SemanticsNode): List<SemanticsNode> =
        node.children.flatMap { listOf(it) + descendants(it) }
}
