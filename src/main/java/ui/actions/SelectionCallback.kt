/*
 * Maps a selection to a typed value and passes it to onSelected, with index choosing the case. For
 * 0, 1 and 2 the selected name string becomes a LocationPrecision, AccuracyLevel or CacheInfo
 * constant, and expanded is then set to false. Any other index reads the argument as a CacheAction
 * and reads expanded as the current CleanerState.
 */
package ui.actions

import androidx.compose.runtime.n1_2
import cleaner.CacheAction
import cleaner.CleanerState
import cleaner.IdleState
import app.preferences.AccuracyLevel
import app.preferences.CacheInfo
import app.preferences.LocationPrecision
import java.util.Objects

// The index selects which selection this callback serves.
class SelectionCallback(
    val onSelected: (Any?) -> Any?,
    val expanded: n1_2,
    val index: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                // p1 is the selected enum constant's name
                val selectedStringName = p1 as String
                // valueOf throws for a name that is not a constant, so onSelected is not called
                // and expanded keeps its value.
                val selectedValue = LocationPrecision.valueOf(selectedStringName)
                onSelected(selectedValue)
                expanded.value = false
                return Unit
            }
            1 -> {
                val selectedStringName = p1 as String
                val selectedValue = AccuracyLevel.valueOf(selectedStringName)
                onSelected(selectedValue)
                expanded.value = false
                return Unit
            }
            2 -> {
                val selectedStringName = p1 as String
                val selectedValue = CacheInfo.valueOf(selectedStringName)
                onSelected(selectedValue)
                expanded.value = false
                return Unit
            }
            else -> {
                val kind = p1 as CacheAction
                // In this branch expanded carries a CleanerState rather than a flag. A null state
                // is not an IdleState, so the action is dropped.
                val state = expanded
                // Only start a new action while idle
                if ((state.value as CleanerState?) is IdleState) {
                    onSelected(kind)
                } else {
                    Objects.toString(state.value as CleanerState?)
                }
                return Unit
            }
        }
    }
}
