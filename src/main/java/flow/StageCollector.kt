/*
 * Handles each emitted value with one of the behaviours numbered 0 to 11, chosen by kind, plus a
 * fallback for any other kind. Each branch casts primary and secondary to the types it expects, so
 * a caller must pair the kind with matching objects or the first emit fails with a
 * ClassCastException. Some branches transform or filter values and forward them to a downstream
 * collector. Others update shared state such as focus flags, ripple views or state layers. Kinds 5
 * and 6 stop collection by throwing FlowAbortException carrying this collector.
 */
package flow

import app.flow.internal.FlowAbortException
import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.node.invalidateDraw
import androidx.datastore.preferences.core.Preferences
import app.feedback.FeedbackStore
import app.feedback.PendingFeedback
import gesture.PressOffsetMapper
import indication.InteractionFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import layer.InteractionStateLayer
import app.prefs.keys.PreferenceKeys
import preferences.PreferenceSnapshot
import ripple.RippleIndication
import ripple.RippleModifierNode
import ripple.createRippleContainer
import state.DispatchedState
import state.StateDispatcher
import target.StateTarget
import kotlin.jvm.internal.Ref

/**
 * Flow collector whose behaviour on each emitted value is selected by [kind];
 * [primary] and [secondary] hold the objects that behaviour works on.
 */
public class StageCollector : FlowCollector<Any?> {
    /**
     * Fixed at construction and selects the branch in emit; any value outside 0 to 11 falls to the
     * preferences snapshot branch.
     */
    @JvmField
    public val kind: Int

    /**
     * Often the downstream collector or the state being updated; which type it must be depends on
     * kind, as with secondary.
     */
    @JvmField
    public val primary: Any?

    @JvmField
    public val secondary: Any?

    public constructor(primary: Any?, kind: Int, secondary: Any?) {
        // General form: the caller supplies kind directly, so primary and secondary must be in the
        // order that branch reads them.
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kind 7: primary is the downstream collector and secondary the action run on each value.
     */
    public constructor(collector: FlowCollector<Any?>, action: suspend (Any?) -> Any?) {
        kind = 7
        primary = collector
        secondary = action
    }

    /**
     * Kind 6: the predicate goes in primary and the first matching value is written into result.
     */
    public constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) {
        kind = 6
        primary = predicate
        secondary = result
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Keeps the list of active focus interactions and publishes whether any is left.
                val interaction = value as Interaction
                val focusInteractions = primary as ArrayList<Interaction>
                if (interaction is FocusInteraction.Focus) {
                    focusInteractions.add(interaction)
                } else if (interaction is FocusInteraction.Unfocus) {
                    // Unfocus carries the Focus it ends, so only that entry is removed; e.g. Focus
                    // A, Focus B, Unfocus A leaves [B] and the state stays true.
                    focusInteractions.remove(interaction.focus)
                }
                (secondary as MutableState<Boolean>).value = !focusInteractions.isEmpty()
            }
            1 -> {
                // Tracks active interactions and publishes them as a bit mask: focus 1, hover 2, press 4.
                val interaction = value as Interaction
                val activeInteractions = primary as MutableObjectList<Interaction>
                if (interaction is HoverInteraction.Enter || interaction is FocusInteraction.Focus || interaction is PressInteraction.Press) {
                    activeInteractions.add(interaction)
                } else if (interaction is HoverInteraction.Exit) {
                    activeInteractions.remove(interaction.enter)
                } else if (interaction is FocusInteraction.Unfocus) {
                    activeInteractions.remove(interaction.focus)
                } else if (interaction is PressInteraction.Release) {
                    activeInteractions.remove(interaction.press)
                } else if (interaction is PressInteraction.Cancel) {
                    activeInteractions.remove(interaction.press)
                }
                // The mask is rebuilt from the whole list each time, so a bit clears once its last
                // interaction is removed; e.g. a hover Enter plus an active Press gives 2 or 4 =
                // 6.
                var mask = 0
                val owner = secondary as InteractionFlags
                activeInteractions.forEach { active ->
                    if (active is HoverInteraction.Enter) {
                        mask = mask or 2
                    } else if (active is FocusInteraction.Focus) {
                        mask = mask or 1
                    } else if (active is PressInteraction.Press) {
                        mask = mask or 4
                    }
                }
                // Written on every interaction, even when the mask is unchanged.
                owner.state.intValue = mask
            }
            2 -> {
                // Animates to the new target when only its vertical position changed, otherwise jumps to it.
                val target = value as Offset
                val animatable = primary as Animatable<Offset, AnimationVector2D>
                // Example: moving from (10, 20) to (10, 40) animates; (10, 20) to (30, 20) snaps
                // because y is equal, as does any move from or to an unspecified offset.
                if (animatable.value.isSpecified && target.isSpecified && animatable.value.y != target.y) {
                    (secondary as CoroutineScope).launch {
                        animatable.animateTo(target)
                    }
                } else {
                    animatable.snapTo(target)
                }
            }
            3 -> {
                // Reads the stored JSON text under the pending feedback key; an absent key yields
                // null, which is emitted as is.
                val text = (value as Preferences)[(secondary as FeedbackStore).pendingFeedbackKey]
                // Malformed text makes decodeFromString throw, which ends this emit without
                // forwarding anything.
                val result: PendingFeedback? = if (text != null) Json.decodeFromString(PendingFeedback.serializer(), text) else null
                (primary as FlowCollector<Any?>).emit(result)
            }
            4 -> {
                // Records a failure of the downstream collector before passing it on.
                try {
                    (primary as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (secondary as Ref.ObjectRef<Any?>).element = e
                    // Rethrown after storing, so the failure still propagates while the ref keeps
                    // a copy of the exception.
                    throw e
                }
            }
            5 -> {
                // Passes values on while the predicate holds, then aborts the flow.
                var emitted = false
                if ((primary as suspend (Any?) -> Boolean)(value)) {
                    (secondary as FlowCollector<Any?>).emit(value)
                    emitted = true
                }
                if (!emitted) {
                    // Thrown on the first value that fails the predicate, so no later value
                    // reaches the downstream collector held in secondary.
                    throw FlowAbortException(this)
                }
            }
            6 -> {
                // Stores the first value matching the predicate and aborts the flow.
                if ((primary as suspend (Any?) -> Boolean)(value)) {
                    (secondary as Ref.ObjectRef<Any?>).element = value
                    // Values that fail the predicate are dropped without being stored.
                    throw FlowAbortException(this)
                }
            }
            7 -> {
                // Runs the action on each value before passing it on.
                val collector = primary as FlowCollector<Any?>
                (secondary as suspend (Any?) -> Any?)(value)
                collector.emit(value)
            }
            8 -> {
                val interaction = value as Interaction
                val indication = primary as RippleIndication
                if (interaction is PressInteraction.Press) {
                    var container = indication.rippleContainer
                    // The container is created on the first press and cached on the indication, so
                    // later presses reuse it.
                    if (container == null) {
                        container = createRippleContainer(indication.view)
                        indication.rippleContainer = container
                    }
                    val hostView = container.getRippleHostView(indication)
                    hostView.addRipple(
                        interaction,
                        indication.bounded,
                        indication.rippleSize,
                        indication.rippleRadius,
                        indication.color.value,
                        indication.rippleAlpha.value.pressedAlpha,
                        indication.onInvalidateRipple
                    )
                    // Remembered so a later Release or Cancel removes the ripple from the same
                    // host view.
                    indication.rippleHostView.value = hostView
                } else if (interaction is PressInteraction.Release) {
                    // If no press has set a host view, the value is null and nothing happens.
                    indication.rippleHostView.value?.removeRipple()
                } else if (interaction is PressInteraction.Cancel) {
                    indication.rippleHostView.value?.removeRipple()
                } else {
                    // Hover, focus and any other non-press interactions go to the state layer,
                    // which works in the secondary scope.
                    indication.stateLayer.handleInteraction(interaction, secondary as CoroutineScope)
                }
            }
            9 -> {
                // Press interactions wait until the node has a valid size; others go to the state layer.
                val interaction = value as Interaction
                val node = primary as RippleModifierNode
                if (interaction is PressInteraction) {
                    if (node.hasValidSize) {
                        node.handlePressInteraction(interaction)
                    } else {
                        // Queued on the node while its size is not yet valid.
                        node.pendingInteractions.add(interaction)
                    }
                } else {
                    var stateLayer = node.stateLayer
                    if (stateLayer == null) {
                        // Created on the first non-press interaction; draw is invalidated so the
                        // new layer is taken into account.
                        stateLayer = InteractionStateLayer(node.bounded, node.rippleAlpha)
                        node.invalidateDraw()
                        node.stateLayer = stateLayer
                    }
                    stateLayer.handleInteraction(interaction, secondary as CoroutineScope)
                }
            }
            10 -> {
                // Each state is dispatched to the same target, held in secondary.
                val dispatchedState = value as DispatchedState
                (primary as StateDispatcher).dispatch(secondary as StateTarget, dispatchedState)
            }
            11 -> {
                // Shifts press positions by the mapper's offset and keeps releases and cancels paired with the shifted press.
                var interaction = value as Interaction
                val mapper = secondary as PressOffsetMapper
                if (interaction is PressInteraction.Press) {
                    // Example: a press at (100, 50) with a mapper offset of (10, 10) becomes a
                    // press at (90, 40).
                    val shifted = PressInteraction.Press(interaction.pressPosition - mapper.offset)
                    // Keyed by the original press, because later Release and Cancel events refer
                    // to that original.
                    mapper.pressMap.put(interaction, shifted)
                    interaction = shifted
                } else if (interaction is PressInteraction.Cancel) {
                    val press = mapper.pressMap.remove(interaction.press)
                    if (press != null) {
                        // An unknown press leaves the event unchanged; removing the entry keeps
                        // the map from growing once a press ends.
                        interaction = PressInteraction.Cancel(press)
                    }
                } else if (interaction is PressInteraction.Release) {
                    val press = mapper.pressMap.remove(interaction.press)
                    if (press != null) {
                        interaction = PressInteraction.Release(press)
                    }
                }
                (primary as FlowCollector<Any?>).emit(interaction)
            }
            else -> {
                val preferences = value as Preferences
                // Fallback for any kind not listed above; wraps the stored value, which may be
                // null, in a snapshot.
                val snapshot = PreferenceSnapshot(preferences[PreferenceKeys.STORED_VALUE])
                (primary as FlowCollector<Any?>).emit(snapshot)
            }
        }
    }
}
