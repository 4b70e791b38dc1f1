/*
 * Holds the two-argument composable bodies used around popups and dialogs, with mode choosing the
 * body and first and second carrying its captured values. Mode 0 emits the popup's content node,
 * whose size callback is PopupCallback mode 1. Mode 1 runs a WidgetContent in its scope, mode 2
 * renders a StateList, and mode 5 writes two float states. Modes 3, 4 and the default emit box
 * nodes that carry title semantics, a StateUpdater callback or text semantics. Each node-emitting
 * mode follows the same order: build and materialize a modifier, create the node or call h0(), set
 * the measure policy, locals, key hash and modifier, invoke the child, then call p(true).
 */
package popup

import androidx.compose.runtime.c3_2
import androidx.compose.runtime.n1_2

import box.BoxPolicies
import composables.ComposableLambda
import dimens.DialogPadding
import kotlin.jvm.internal.Lambda
import lists.ListViews
import motion.MotionStateImpl
import node.NodeSetters
import resources.Strings
import semantics.Semantics
import sizes.StateUpdater
import snapshots.StateList
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import unnamed.NodeUpdates
import widgets.TextSemantics
import widgets.WidgetScope
import widgetstate.WidgetContent

/**
 * The roles of first and second differ per mode, so a constructor's mode must match what invoke
 * casts its arguments to.
 */
class PopupContentHost : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField val mode: Int
    @JvmField val second: Any?
    @JvmField val first: Any?

    constructor(state: n1_2, content: ComposableLambda) : super(2) {
        // second gets the state and first gets the content, the reverse of the parameter order,
        // because mode 4 reads them that way.
        mode = 4
        second = state
        first = content
    }

    /**
     * Fixes mode 2, where first is read back as the StateList and second as the collection to
     * render.
     */
    constructor(list: StateList, items: Collection<*>, flags: Int) : super(2) {
        mode = 2
        first = list
        second = items
    }

    /**
     * Used by SimplePopupContent with mode 0, where first is the PopupLayout and second is the
     * content state.
     */
    constructor(first: Any?, mode: Int, second: Any?) : super(2) {
        this.mode = mode
        this.first = first
        this.second = second
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                val changed = (p2 as Number).toInt()
                // With changed = 2 the low two bits equal 2, so shouldCompose is false; any other
                // low pair, such as 0 or 3, makes it true.
                val shouldCompose = (changed and 3) != 2
                val skipBit = changed and 1
                val composerImpl = composer as androidx.compose.runtime.s_2
                // The node is built only when K returns true; otherwise the else branch calls N()
                // and nothing is emitted.
                if (composerImpl.K(skipBit, shouldCompose)) {
                    val semanticsModifier = Semantics.semantics(EmptyModifier.INSTANCE, false, SemanticsBlocks.popupSemantics)
                    val layout = first as PopupLayout
                    // The callback is rebuilt when i(layout) returns true or when the slot holds
                    // l.a, then stored with e0 so that later passes reuse the same instance.
                    val layoutChanged = composerImpl.i(layout)
                    var sizeCallback = composerImpl.H()
                    if (layoutChanged || sizeCallback === androidx.compose.runtime.l.a) {
                        sizeCallback = PopupCallback(layout, 1)
                        composerImpl.e0(sizeCallback)
                    }
                    // Content stays invisible until the popup position can be calculated
                    val modifier = com.facebook.appevents.h_2.d(
                        androidx.compose.ui.layout.a_2.e(semanticsModifier, sizeCallback as (Any?) -> Any?),
                        if (layout.canCalculatePosition) 1.0f else 0.0f
                    )
                    // The content lambda is read from the state on every pass, so the state's
                    // current value is the one that gets invoked.
                    val content = (second as n1_2).value as Function2<Any?, Any?, Any?>
                    val measurePolicy = PopupMeasurePolicies.contentPolicy
                    // keyHash and locals are captured before the node is opened so they can be
                    // written onto it below.
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val materialized = ModifierMaterializer.materialize(composerImpl, modifier)
                    val factory = NodeSetters.nodeFactory
                    composerImpl.X()
                    // O chooses between creating a node from the factory and calling h0(); the
                    // setters below run in both cases.
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b.s(composerImpl, NodeSetters.setMeasurePolicy, measurePolicy)
                    androidx.compose.runtime.b.s(composerImpl, NodeSetters.setLocalMap, locals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is applied only when O is true or the slot value differs from
                    // keyHash, so an equal stored hash is not written again.
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        NodeUpdates.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b.s(composerImpl, NodeSetters.setModifier, materialized)
                    // The child content is invoked after all setters have run, so it composes
                    // inside the node just configured; p(true) then closes that node.
                    content.invoke(composerImpl, 0)
                    composerImpl.p(true)
                } else {
                    composerImpl.N()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                // Same test as mode 0: when the low two bits of the flags equal 2 and x() returns
                // true, N() runs in place of the content.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.s_2).x()) {
                    (composer as androidx.compose.runtime.s_2).N()
                } else {
                    // first supplies the content and second the scope it runs in, so mode 1 needs
                    // a WidgetContent and a WidgetScope.
                    val content = (first as WidgetContent).content
                    content.invoke(second as WidgetScope, composer, 0)
                }
                return Unit
            }
            2 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                (p2 as Number).toInt()
                // The flags passed to ListViews.render come from b.v(1), not from p2.
                val flags = androidx.compose.runtime.b.v(1)
                ListViews.render(first as StateList, second as Collection<*>, composer, flags)
                return Unit
            }
            3 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.s_2).x()) {
                    (composer as androidx.compose.runtime.s_2).N()
                } else {
                    // The title string comes from a string resource and feeds only the semantics
                    // block below.
                    val title = Strings.stringResource(ee.evralor.security.R.string.m3c_dialog, composer)
                    val start = DialogPadding.startPadding
                    val end = DialogPadding.endPadding
                    // first must be an EmptyModifier; it is padded with DialogPadding's start and
                    // end values.
                    val padded = androidx.compose.foundation.layout.c_2.l(first as EmptyModifier, start, 0.0f, end, 10)
                    val base = EmptyModifier.INSTANCE
                    val composerImpl = composer as androidx.compose.runtime.s_2
                    // TextSemantics is rebuilt only when g(title) returns true or the slot holds
                    // l.a, so an equal title reuses the stored block.
                    val titleChanged = composerImpl.g(title)
                    var semanticsBlock = composerImpl.H()
                    if (titleChanged || semanticsBlock === androidx.compose.runtime.l.a) {
                        semanticsBlock = TextSemantics(title, 1)
                        composerImpl.e0(semanticsBlock)
                    }
                    val modifier = padded.then(Semantics.semantics(base, false, semanticsBlock as (Any?) -> Any?))
                    // Passes true, whereas mode 4 and the default mode pass false.
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.defaultAlignment, true)
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val materialized = ModifierMaterializer.materialize(composerImpl, modifier)
                    val factory = NodeSetters.nodeFactory
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b.s(composerImpl, NodeSetters.setMeasurePolicy, measurePolicy)
                    androidx.compose.runtime.b.s(composerImpl, NodeSetters.setLocalMap, locals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        NodeUpdates.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b.s(composerImpl, NodeSetters.setModifier, materialized)
                    (second as ComposableLambda).invoke(composerImpl, 0)
                    composerImpl.p(true)
                }
                return Unit
            }
            4 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.s_2).x()) {
                    (composer as androidx.compose.runtime.s_2).N()
                } else {
                    val base = EmptyModifier.INSTANCE
                    val composerImpl = composer as androidx.compose.runtime.s_2
                    var sizeCallback = composerImpl.H()
                    // Only the l.a check guards this slot, so the StateUpdater stays bound to the
                    // state given on the first pass.
                    if (sizeCallback === androidx.compose.runtime.l.a) {
                        sizeCallback = StateUpdater(second as n1_2, 1)
                        composerImpl.e0(sizeCallback)
                    }
                    val modifier = androidx.compose.ui.layout.a_2.d(base, sizeCallback as (Any?) -> Any?)
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.defaultAlignment, false)
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val materialized = ModifierMaterializer.materialize(composerImpl, modifier)
                    val factory = NodeSetters.nodeFactory
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b.s(composerImpl, NodeSetters.setMeasurePolicy, measurePolicy)
                    androidx.compose.runtime.b.s(composerImpl, NodeSetters.setLocalMap, locals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        NodeUpdates.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b.s(composerImpl, NodeSetters.setModifier, materialized)
                    (first as ComposableLambda).invoke(composerImpl, 0)
                    composerImpl.p(true)
                }
                return Unit
            }
            5 -> {
                // In mode 5, p1 and p2 are numbers rather than a composer. For example, p1 = 0.5
                // and p2 = 2.0 pass 0.5 to firstState's i and 2.0 to secondState's i, and only 0.5
                // is stored in the FloatRef's element.
                val firstValue = (p1 as Number).toFloat()
                val secondValue = (p2 as Number).toFloat()
                val values = (first as MotionStateImpl).values
                (values.firstState as c3_2).i(firstValue)
                (values.secondState as c3_2).i(secondValue)
                (second as kotlin.jvm.internal.Ref.FloatRef).element = firstValue
                return Unit
            }
            else -> {
                val composer = p1 as androidx.compose.runtime.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.s_2).x()) {
                    (composer as androidx.compose.runtime.s_2).N()
                } else {
                    val base = EmptyModifier.INSTANCE
                    val composerImpl = composer as androidx.compose.runtime.s_2
                    // The default mode expects first to be a String, which is used only for the
                    // semantics block.
                    val text = first as String
                    val textChanged = composerImpl.g(text)
                    var semanticsBlock = composerImpl.H()
                    if (textChanged || semanticsBlock === androidx.compose.runtime.l.a) {
                        // As in mode 3, the block is rebuilt when g(text) returns true or the slot
                        // holds l.a.
                        semanticsBlock = TextSemantics(text, 3)
                        composerImpl.e0(semanticsBlock)
                    }
                    val modifier = Semantics.semantics(base, false, semanticsBlock as (Any?) -> Any?)
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.defaultAlignment, false)
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val materialized = ModifierMaterializer.materialize(composerImpl, modifier)
                    val factory = NodeSetters.nodeFactory
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b.s(composerImpl, NodeSetters.setMeasurePolicy, measurePolicy)
                    androidx.compose.runtime.b.s(composerImpl, NodeSetters.setLocalMap, locals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        NodeUpdates.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b.s(composerImpl, NodeSetters.setModifier, materialized)
                    (second as ComposableLambda).invoke(composerImpl, 0)
                    composerImpl.p(true)
                }
                return Unit
            }
        }
    }
}
