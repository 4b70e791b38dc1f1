/*
 * Collects a source in one of several ways, chosen by index, with source and extra cast to
 * whatever that branch expects, so both must match the index given at construction. Most branches
 * wrap the downstream collector and collect a source flow. One runs a start action through a
 * SafeCollector before forwarding a MutableStateFlow. Another re-collects the upstream while a
 * retry predicate agrees. Another collects an upstream adapter through a stage collector that may
 * abort. The last passes an array of flows to a helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.feedback

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.SafeCollector

/**
 * Flow whose collecting behaviour is selected by [index].
 */
class FeedbackFlowAdapter(
    val source: Any,
    val index: Int,
    val extra: Any?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (index) {
            // Branch 0 reads extra as a FeedbackStore and hands it, with code 3, to the wrapper
            // built around the downstream collector.
            0 -> {
                (source as Flow<Any?>).collect(b0.f_2(collector, 3, extra as FeedbackStore))
            }
            1 -> {
                // Run the start action on a safe collector, then collect the upstream
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        (source as i4.o_2).invoke(safeCollector, continuation)
                    }
                } finally {
                    // The finally step releases the safe collector's intercepted continuation even
                    // when the start action throws; only after a normal return does the state flow
                    // get collected.
                    safeCollector.releaseIntercepted()
                }
                (extra as kotlinx.coroutines.flow.MutableStateFlow).collect(collector)
            }
            2 -> {
                // Re-collect the upstream for as long as the predicate asks for a retry
                var attempt = 0L
                var shallRetry: Boolean
                do {
                    shallRetry = false
                    // catchImpl returns the exception thrown by the upstream, or null when the
                    // upstream completes normally; exceptions thrown by the downstream collector
                    // are rethrown rather than returned.
                    val cause = (source as jn.x_2).catchImpl(collector)
                    if (cause != null) {
                        // The predicate sees the attempt count from zero: the first failure passes
                        // 0, the second 1, and so on, since attempt rises only after a yes.
                        val retry = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                            (extra as m8.m_2).h(collector, cause, attempt, continuation)
                        } as Boolean
                        if (retry) {
                            shallRetry = true
                            attempt++
                        } else {
                            // A declined retry ends collection with the upstream's own exception.
                            throw cause
                        }
                    }
                } while (shallRetry)
            }
            3 -> {
                val upstream = source as FeedbackFlowAdapter
                val stageCollector = b0.f_2(extra as i4.p_2, 5, collector)
                try {
                    upstream.collect(stageCollector)
                } catch (e: AbortFlowException) {
                    // Only the abort raised for this collector ends collection quietly
                    if (e.owner !== stageCollector) {
                        // An abort owned by some other collector is rethrown, so an outer stage
                        // that raised it can end its own collection.
                        throw e
                    }
                }
            }
            4 -> {
                // The array of upstream flows and the collector go to a helper, and this call
                // suspends until that helper finishes or returns at once.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    qp.c_2.a(pp.k0_2.d, pp.y_2(1, extra as sk.l, null), collector, continuation, source as Array<Flow<*>>)
                }
            }
            // Branch 5 and the fallback branch differ only in the code (11 or 12) and the type
            // extra is cast to before wrapping the collector.
            5 -> {
                (source as Flow<Any?>).collect(b0.f_2(collector, 11, extra as s0.s0_2))
            }
            else -> {
                (source as Flow<Any?>).collect(b0.f_2(collector, 12, extra as uh.d0_2))
            }
        }
    }
}
