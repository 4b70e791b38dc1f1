/*
 * Writes ResultsState into the shared MutableState before calling onClick with the tapped kind, so
 * anything onClick reads from that state already sees ResultsState.
 */
package app.ui.handlers

import androidx.compose.runtime.MutableState
import cleaner.CacheAction
import cleaner.CleanerState
import cleaner.ResultsState

/**
 * A tap on a scanned junk kind: the screen moves to ResultsState and the kind is handed to onClick,
 * which opens its review list. [id] is the callback's number on the junk screen.
 */
class ScanCompleteHandlerLambda(
    private val onClick: Function1<Any?, Unit>,
    private val state: MutableState<CleanerState>,
    val id: Int,
) : (CacheAction) -> Unit {
    override fun invoke(kind: CacheAction) {
        state.value = ResultsState
        onClick(kind)
    }
}
