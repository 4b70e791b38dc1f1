/*
 * Turns a payload into a flow, with kind choosing how it is collected: kind 0 forwards a shared
 * flow through StepCollector case 3, kind 1 emits the payload once, kind 2 runs a builder block,
 * and any other kind combines an array of flows.
 */
package app.dashboard

import java.io.Serializable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

// Flow whose collecting behaviour is selected by kind
internal class FlowAdapter(private val kind: Int, private val payload: Any) : Flow<Any?> {
    /**
     * A bare block always selects kind 2.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(2, block)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (this.kind) {
            0 -> {
                (this.payload as SharedFlow<Any?>).collect(StepCollector(collector, 3))
            }

            1 -> {
                collector.emit(this.payload as Serializable)
                return
            }

            2 -> {
                // Runs the block through a safe collector, as the flow { } builder does
                flow(this.payload as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
                return
            }

            else -> {
                // Each emission is a list of the latest values in array order, starting only once
                // every flow has produced a value.
                combine(*(this.payload as Array<Flow<Any?>>)) { values -> values.toList() }
                    .collect(collector)
                return
            }
        }
    }
}
