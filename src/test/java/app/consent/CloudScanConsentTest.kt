/*
 * Drives the antivirus consent flow on a Robolectric activity, starting at the dashboard card. It
 * goes through the consent screen and its dialog to the scan, checks the stored consent flag, and
 * then checks how the scan is left and reopened. Screen reads the activity's texts. The private
 * walk of the semantics tree (nodes, node, clickableParent) reads the dialog, which has a window
 * of its own. Each step waits for the UI state that the previous tap produced. The consent stored
 * by the first run carries over to a second dashboard started later.
 */
package app.consent

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.campaign.observeKeyWithDefault
import app.scan3.AvRun
import ee.evralor.security.Screen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import prefs.keys.PrefKeys

@RunWith(RobolectricTestRunner::class)
class CloudScanConsentTest {

    /**
     * Job 5: the dashboard's "Is my phone infected?" opens the antivirus onboarding, which asks for the
     * cloud-scan data consent; agreeing needs the box in the consent dialog ticked, then stores
     * PrefKeys.userConsent and opens the scan. Once given, the card opens the scan directly, also after a new start.
     * Job 2 from the start: the scan's arrow and the system back leave the scan, and don't open it again.
     */
    @Test
    fun agreeingWithTheBoxTickedStoresTheConsentAndOpensTheScan() {
        val activity = AvRun.startAtDashboard()
        Screen.click(activity, "Is my phone infected?")
        assertTrue(AvRun.waitFor(5_000) { Screen.texts(activity).any { it.contains("I agree") } })
        // The settings store is captured here so that the same store can be polled for
        // PrefKeys.userConsent after agreeing.
        val store = AvRun.app.avSettingsRepo.dataStore

        Screen.click(activity, "I agree")
        assertTrue(AvRun.waitFor(2_000) { ShadowDialog.getLatestDialog() != null })
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // The matched node is the text label; the enabled state and the click sit on its clickable
        // ancestor, which clickableParent finds.
        val agree = node(dialog) { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "I agree" } == true }
        // Without the box ticked the dialog's "I agree" is disabled.
        assertTrue(clickableParent(dialog, agree).config.contains(SemanticsProperties.Disabled))

        // The checkbox has no text, so it is found by its test tag and clicked through its
        // semantics action.
        node(dialog) { it.config.getOrNull(SemanticsProperties.TestTag) == "av-consent-checkbox" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The predicate is always false, so waitFor simply runs out its 300 ms and gives the tick
        // time to recompose the dialog; the result is ignored.
        AvRun.waitFor(300) { false }
        // clickableParent walks the tree again after the tick, so the click goes to the node as it
        // is now.
        clickableParent(dialog, agree).config[SemanticsActions.OnClick].action!!.invoke()

        assertTrue(AvRun.waitFor(5_000) {
            // observeKeyWithDefault yields false while the key is unset, so the poll passes only
            // once true has been stored.
            runBlocking { store.observeKeyWithDefault(PrefKeys.userConsent, false).first() } == true
        })
        // The arrow answers once the consent screen has faded out (the scan screen resumed).
        assertTrue(AvRun.waitFor(5_000) { Screen.texts(activity).let { "Start scan" in it && it.none { t -> t.contains("I agree") } } })

        // Job 2's way off the scan: its arrow reaches the dashboard; opened from the card (consent stored), the
        // scan has nothing under it, so the system back closes the app.
        Screen.click(activity, "Back")
        // All three texts are checked so that a screen still fading out cannot pass for the
        // dashboard.
        assertTrue(AvRun.waitFor(5_000) { Screen.texts(activity).let { "Is my phone infected?" in it && "Start scan" !in it && "I agree" !in it } })
        Screen.click(activity, "Is my phone infected?")
        assertScanOpensWithoutConsentScreen(activity)
        activity.onBackPressedDispatcher.onBackPressed()
        // The scan is the only entry here, so the back press finishes the activity instead of
        // navigating.
        assertTrue(activity.isFinishing)

        // A new activity reads the consent already stored, so the card must skip the consent
        // screen here as well.
        val restarted = AvRun.startAtDashboard()
        Screen.click(restarted, "Is my phone infected?")
        assertScanOpensWithoutConsentScreen(restarted)
    }

    private fun assertScanOpensWithoutConsentScreen(activity: Activity) {
        // The consent route still opens first and hands on to the scan at once, so the two cross-fade for a moment.
        val texts = Screen.textsWhen(activity, 100, 50) { t -> "Start scan" in t && t.none { it.contains("I agree") } }
        // The condition is asserted again with the texts as the message, so a failure shows what
        // was on screen last.
        assertTrue(texts.toString(), "Start scan" in texts && texts.none { it.contains("I agree") })
    }

    private fun nodes(view: View): List<SemanticsNode> {
        // Searches the view tree depth first for the first view that is a Compose root; its
        // semanticsOwner holds the tree.
        fun root(v: View): ViewRootForTest? = when (v) {
            is ViewRootForTest -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { root(v.getChildAt(it)) }
            else -> null
        }
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        // The unmerged tree keeps text labels as separate nodes from the clickable node that holds
        // them. The !! fails the test when the window has no Compose view.
        walk(root(view)!!.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    private fun node(view: View, test: (SemanticsNode) -> Boolean) = nodes(view).first(test)

    /** The clickable node holding [child] (a button and its label). */
    private fun clickableParent(view: View, child: SemanticsNode): SemanticsNode {
        var node: SemanticsNode? = child
        // Climbs parents until a node has OnClick. If none has one, node ends up null and the !!
        // below throws.
        while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
        // The ancestor is taken by id from a new walk of the tree, so the node returned reflects
        // the tree at this moment.
        return nodes(view).first { it.id == node!!.id }
    }
}
