/*
 * A do-nothing FlowCollector: every emitted value is dropped as it arrives.
 */
package app.security

import kotlinx.coroutines.flow.FlowCollector

/** SecurityEventEmitter's collector: it has no state of its own and keeps no event (collecting keeps the flow subscribed). */
object EventCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = Unit
}
