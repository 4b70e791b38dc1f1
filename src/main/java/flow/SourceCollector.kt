/*
 * Tracks focus for one interaction source: invoking it collects the source's interactions and sets
 * isFocused true while any Focus lacks a matching Unfocus.
 */
package flow

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Collects the interactions of [interactionSource] and keeps [isFocused] up to date. */
public class SourceCollector(
    @JvmField public val interactionSource: InteractionSource,
    @JvmField public val isFocused: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Fresh list for each invocation; the kind 0 collector adds and removes entries in it.
        val focusInteractions = ArrayList<Interaction>()
        interactionSource.interactions.collect(StageCollector(focusInteractions, 0, isFocused))
    }
}
