/*
 * Provides two suspend helpers. readWithFailure reads a PageStore and turns any thrown error into
 * a ReadFailureState sized by the coordinator's count. restartWithInputs passes an AnchorState and
 * an AnchorTarget to an external call.
 */
package breach2

import anchors.AnchorInputs
import anchors.AnchorState
import anchors.AnchorTarget
import anchors.AnchorUpdate
import app.datastore.PageStore
import app.datastore.ReadFailureState
import app.datastore.ReadResult
import ee.evralor.security.service.network.model.Breach

internal suspend fun readWithFailure(store: PageStore): Pair<ReadResult, Boolean> {
    val result: ReadResult = try {
        store.read(allowCachePurge = true)
    } catch (error: Throwable) {
        // The coordinator's count becomes maxPages. The second pair value is true on both paths.
        val length = store.coordinator().count()
        ReadFailureState(maxPages = length, error = error)
    }
    return Pair(result, true)
}

internal suspend fun restartWithInputs(state: AnchorState, target: AnchorTarget) {
    androidx.compose.material3.internal.a_2.a(AnchorInputs(state, 0), AnchorUpdate(target, state, null))
}
