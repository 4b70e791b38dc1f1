/*
 * Serves one of two roles, fixed by the constructor used: a pool that hands a call a connection
 * and prunes leaked calls, with its keep-alive in time and its connections in auxiliary, or a
 * wrapper that fills the builder in handle on each response or failure and then forwards the call
 * to primary. Both roles share the four untyped fields, so every method casts them and expects an
 * instance built by the matching constructor.
 */
package app.startup

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.firebase.perf.util.Timer
import fq.j0_2
import fq.j_2
import java.io.IOException
import java.lang.ref.Reference
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import jq.i_2
import jq.k_2

// OkHttp's connection pool and a Firebase Perf OkHttp callback, copied into StartupTracker; apart, as it cannot compile.
class StartupTrackerLibraryCopy : j_2 {

    /**
     * In the pool role this is the keep-alive in nanoseconds; in the wrapper role it is the start
     * time passed in.
     */
    @JvmField val time: Long

    @JvmField val primary: Any

    /**
     * In the pool role this is the connection queue that acquireConnection scans; in the wrapper
     * role it is the Timer read for completion times.
     */
    @JvmField val auxiliary: Any

    @JvmField var handle: Any? = null

    constructor(taskRunner: iq.d_2, unit: TimeUnit) {
        // Keep-alive is five units in nanoseconds; with TimeUnit.MINUTES that is 300_000_000_000
        // ns.
        time = unit.toNanos(5L)
        primary = taskRunner.e()
        handle = iq.b(this, "${gq.b.g} ConnectionPool")
        auxiliary = ConcurrentLinkedQueue<k_2>()
    }

    /**
     * Wraps delegate: each callback fills the metric builder in handle first, then forwards the
     * same call to delegate.
     */
    constructor(delegate: j_2, transportManager: kh.f_2, timer: Timer, startTime: Long) {
        primary = delegate
        handle = com.google.firebase.perf.metrics.e_2(transportManager)
        // Here time is a start time rather than a duration, and both callbacks hand it to the
        // builder.
        time = startTime
        auxiliary = timer
    }

    /**
     * Attempts to acquire a pooled connection to [address] for [call]. Returns true if a
     * connection was acquired. If [requireMultiplexed] is true, only multiplexed connections
     * are considered.
     */
    fun acquireConnection(
        address: fq.a_2,
        call: i_2,
        routes: ArrayList<*>?,
        requireMultiplexed: Boolean
    ): Boolean {
        // Only a pool built with the (taskRunner, unit) constructor holds a queue here; otherwise
        // this cast throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val connections = auxiliary as ConcurrentLinkedQueue<k_2>
        // Iterating a ConcurrentLinkedQueue never throws ConcurrentModificationException, so
        // connections may be added or removed meanwhile.
        for (connection in connections) {
            // Holding the connection's lock keeps the eligibility check and the call.d attach
            // together, so the connection cannot change between them.
            synchronized(connection) {
                if (requireMultiplexed && connection.g == null) return@synchronized // Must be HTTP/2 connection.
                // A false result from h skips this connection, and the loop moves on to the next
                // one.
                if (!connection.h(address, routes)) return@synchronized
                // The first eligible connection wins; the lock is released as the return leaves
                // the synchronized block.
                call.d(connection)
                return true
            }
        }
        // Reached when the queue is empty or no connection passed both checks; call is then left
        // unchanged.
        return false
    }

    /**
     * URL and method are copied only when present, so a failed call without a request still
     * records time and reaches the delegate.
     */
    override fun b(call: fq.i_2, e: IOException) {
        // The as-cast means any call that is not an i_2 throws ClassCastException before anything
        // is recorded.
        val request = (call as i_2).b_3
        val builder = handle as com.google.firebase.perf.metrics.e_2
        if (request != null) {
            val url = request.a_4
            if (url != null) {
                builder.k(url.i().toString())
            }
            val method = request.b
            if (method != null) {
                builder.d(method)
            }
        }
        builder.g(time)
        // Metrics are handed off before the delegate sees the failure, so they go out even if the
        // delegate throws.
        unnamed.g_2.v(auxiliary as Timer, builder, builder)
        (primary as j_2).b(call, e)
    }


    /**
     * Prunes any leaked calls and then returns the number of remaining live calls on [connection].
     * Calls are leaked if the connection is tracking them but the application code has forgotten
     * to close them.
     */
    fun pruneAndGetAllocationCount(connection: k_2, now: Long): Int {
        val references = connection.p
        // Worked example: references [live, cleared, live] leaves i at 1 after the removal, then
        // checks the shifted live one, ending with a count of 2.
        var i = 0
        // i advances only past live references; after removeAt the next element shifts into slot i
        // and is checked without advancing.
        while (i < references.size) {
            val reference = references[i] as Reference<*>

            // A null referent means the call was garbage-collected while still allocated on this
            // connection.
            if (reference.get() != null) {
                i++
                continue
            }

            // The cast expects every cleared reference to be a jq.g_2; its field a goes with the
            // message to oq.m_2.a.k.
            val callReference = reference as jq.g_2
            val message = "A connection to " + connection.b_3.a.h +
                " was leaked. Did you forget to close a response body?"
            oq.m_2.a.k(callReference.a, message)
            references.removeAt(i)
            // Set on every leak found and before the empty check, so it stays true even when live
            // calls remain.
            connection.j = true

            // If this was the last allocation, the connection is eligible for immediate eviction.
            if (references.isEmpty()) {
                // Backdates connection.q by the keep-alive in time, e.g. now minus 300_000_000_000
                // ns for five minutes.
                connection.q = now - time
                // Returns at once, so the final size read is skipped; zero is exact because the
                // list was just found empty.
                return 0
            }
        }

        // Count of live references only; every cleared one has been removed above.
        return references.size
    }

    override fun i(call: fq.i_2, response: j0_2) {
        // Completion time is read before forwarding, so the delegate's own work is not counted.
        val responseCompleteTime = (auxiliary as Timer).a()
        // The casts match b: primary must be a j_2 and auxiliary a Timer, both of which only the
        // delegate constructor sets.
        FirebasePerfOkHttpClient.a(
            response,
            handle as com.google.firebase.perf.metrics.e_2,
            time,
            responseCompleteTime
        )
        (primary as j_2).i(call, response)
    }
}
