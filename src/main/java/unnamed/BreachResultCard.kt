/*
 * Renders the body of a breach-check column as a composable lambda: one padded column node whose
 * children depend on four states. An intro text appears only before any lookup, the check input
 * always appears, an error line appears when an error is set, and a result line appears when a
 * breach list exists. A null list shows no result, an empty list gives the no-breaches message and
 * a non-empty list gives a count. A footer closes the column.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.breach2.BreachCheckViewModel
import n1.k0_2
import r0.b7_2
import r0.c1_2
import r0.e1_2
import r0.v7_2
import r0.w7_2
import spacing.Spacers
import ui.UiHelpers

/**
 * Holds the view model and the four states read on every recomposition. Their values must be a
 * breach list, an error String and two Booleans, matching the casts in invoke.
 */
class BreachResultCard(
    @JvmField val model: BreachCheckViewModel,
    @JvmField val breaches: MutableState<*>,
    @JvmField val error: MutableState<*>,
    @JvmField val isLoading: MutableState<*>,
    @JvmField val isSubmitted: MutableState<*>
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Receives the column scope, the composer and the change flags, in that order.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as ColumnScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // When the flags match the tested pattern and the composer may skip, the whole group is
        // skipped and nothing below is emitted again.
        if (changed and 0x11 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val alignment = g1.c_2.n
            val modifier = Modifier
            val padding = 16f
            val paddedModifier = a_2.h(modifier, padding)
            val measurePolicy = c0.y_2.a(c0.j_2.c, alignment, composer, 48)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(paddedModifier)
            val factory = ComposeUiNode.Constructor

            // Column node setup
            composer.startReusableNode()
            // A node is created only on first insertion. On recomposition the existing node is
            // reused, and its properties are updated below.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.b.s(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
            androidx.compose.runtime.b.s(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // Writes the key hash only on insertion or when it differs from the remembered value.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            androidx.compose.runtime.b.s(composer, ComposeUiNode.SetModifier, materialized)

            // Each conditional block sits in its own replace group, so its content can appear or
            // vanish without disturbing the slots that follow.
            composer.startReplaceGroup(9645497)
            // The intro text shows only when there are no results, no error, no loading and
            // nothing submitted yet.
            val breachList = breaches.value as List<*>?
            if (breachList == null && error.value as String? == null && !(isLoading.value as Boolean)
                && !(isSubmitted.value as Boolean)
            ) {
                val text = a.a_2.P(
                    ee.evralor.security.R.string.enter_your_email_to_check_if_it_has_been_compromised_in_a_data_breach_securing_your_accounts_early_can_prevent_potential_misuse,
                    composer
                )
                val style = (composer.consume(w7_2.a) as v7_2).j
                b7_2.b(
                    text, a_2.k(modifier, 0f, 0f, 0f, padding, 7), 0L, 0L, null, 0L, null,
                    null, 0L, 0, false, 0, 0, style, composer, 48, 0, 65532
                )
            }
            composer.endReplaceGroup()
            // The check component is emitted on every pass, between the intro and the results.
            ImmediateBreachCheck(model, composer, 0)
            Spacers.spacer(composer, c_2.c(modifier, padding))

            composer.startReplaceGroup(9665572)
            // The error string fills the placeholder of the error resource.
            if (error.value as String? != null) {
                val text = a.a_2.Q(
                    ee.evralor.security.R.string.error,
                    arrayOf<Any?>((error.value as String?).toString()),
                    composer
                )
                val color = (composer.consume(e1_2.a) as c1_2).w
                val style = (composer.consume(w7_2.a) as v7_2).k
                b7_2.b(
                    text, a_2.j(modifier, 0f, 8f, 1), color, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, style, composer, 48, 0, 65528
                )
            }
            composer.endReplaceGroup()

            val breachResults = breaches.value as List<*>?
            composer.startReplaceGroup(9679972)
            // A null list shows nothing here. An empty list shows the no-breaches text, and a
            // non-empty one puts its size into the message, so 3 entries give 3.
            if (breachResults != null) {
                if (!breachResults.isEmpty()) {
                    composer.startReplaceGroup(212391348)
                    val text = a.a_2.Q(
                        ee.evralor.security.R.string.your_email_was_found_in_breaches,
                        arrayOf<Any?>(breachResults.size),
                        composer
                    )
                    val style = (composer.consume(w7_2.a) as v7_2).k
                    val color = (composer.consume(e1_2.a) as c1_2).w
                    b7_2.b(
                        text, a_2.j(modifier, 0f, 8f, 1), color, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, style, composer, 48, 0, 65528
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(212925881)
                    val text = a.a_2.P(ee.evralor.security.R.string.no_breaches_detected_for_your_email, composer)
                    val style = (composer.consume(w7_2.a) as v7_2).j
                    val color = k0_2.d(4281896508L)
                    b7_2.b(
                        text, a_2.j(modifier, 0f, 8f, 1), color, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, style, composer, 432, 0, 65528
                    )
                    composer.endReplaceGroup()
                }
            }
            composer.endReplaceGroup()
            UiHelpers.Footer(0, composer)
            // Closes the column node opened above; it must pair with startReusableNode on every
            // path that reaches it.
            composer.endNode()
        }
        return Unit
    }
}
