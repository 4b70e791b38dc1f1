package app.startup

import android.util.Log
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.firebase.perf.util.Timer
import fq.j0_2
import fq.j_2
import java.io.IOException
import java.lang.ref.Reference
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import jq.i_2
import jq.k_2

/**
 * Records startup events into a Firebase trace. Depending on the constructor used, the same
 * class also serves as a connection pool or as an instrumented HTTP callback.
 */
class StartupTracker : j_2 {

    /** Start time, keep-alive duration or request start time, depending on the constructor. */
    @JvmField val time: Long

    /** Event map, cleanup queue or delegate callback, depending on the constructor. */
    @JvmField val primary: Any

    /** Performance instance, connection queue or timer, depending on the constructor. */
    @JvmField val auxiliary: Any

    /** Trace, cleanup task or metric builder, depending on the constructor. */
    @JvmField var handle: Any? = null

    /**
     * handle stays null with this constructor, so logEvent, complete and cleanup skip every trace
     * call until a Trace is assigned to handle.
     */
    constructor() {
        time = System.nanoTime()
        primary = ConcurrentHashMap<String, Long>()
        auxiliary = FirebasePerformance.getInstance()
    }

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
                if (!connection.h(address, routes)) return@synchronized
                // The first eligible connection wins; the lock is released as the return leaves
                // the synchronized block.
                call.d(connection)
                return true
            }
        }
        return false
    }

    /**
     * URL and method are copied only when present, so a failed call without a request still
     * records time and reaches the delegate.
     */
    override fun b(call: fq.i_2, e: IOException) {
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

    /** Stops the startup trace, if any, and releases it. */
    fun cleanup() {
        try {
            val trace = handle as Trace?
            if (trace != null) {
                trace.putAttribute("tracker_cleaned_up", "true")
                trace.stop()
            }
            // This sits inside the try, so if putAttribute or stop throws, handle keeps the trace
            // and a later cleanup tries again.
            handle = null
        } catch (e: Exception) {
            Log.e("StartupTracker", "Error during cleanup", e)
        }
    }

    /** Adds the final startup metrics to the trace and stops it. */
    fun complete() {
        @Suppress("UNCHECKED_CAST")
        val events = primary as ConcurrentHashMap<String, Long>
        // With no events this returns before cleanup, so the trace is left running.
        if (events.isEmpty()) {
            return
        }
        val sorted = events.toList().sortedBy { it.second }
        // The list is already sorted ascending, so this is its last entry; 1_234_567_890 ns gives
        // 1234 ms after truncating division.
        val latest = sorted.maxByOrNull { it.second }
        val totalMs = (latest?.second ?: 0L) / 1_000_000
        val trace = handle as Trace?
        if (trace != null) {
            try {
                trace.putMetric("total_startup_time", totalMs)
                trace.putMetric("event_count", events.size.toLong())
                trace.putAttribute("completed_successfully", "true")
                // Among events with equal times, whichever the map iterates first is reported.
                val lastEvent = events.entries.maxByOrNull { it.value }
                trace.putAttribute("last_event", lastEvent?.key ?: "none")
            } catch (e: Exception) {
                Log.e("StartupTracker", "Failed to add final metrics to trace", e)
            }
        }
        for ((event, nanos) in sorted) {
            val elapsedMs = nanos / 1_000_000
            Objects.toString(event)
        }
        // Clears handle, so a second complete adds no metrics to the same trace.
        cleanup()
    }

    /** The startup trace; it is kept in handle, so logEvent, complete and cleanup use it. */
    var trace: Trace?
        get() = handle as Trace?
        set(value) { handle = value }

    /** The Performance instance the no-argument constructor keeps, which starts new traces. */
    val performance: FirebasePerformance
        get() = auxiliary as FirebasePerformance

    /** Same as logEvent: callers name the one step under these names too. */
    fun recordEvent(name: String) = logEvent(name)

    fun mark(name: String) = logEvent(name)

    fun markStep(name: String) = logEvent(name)

    /** Records [name] with the time elapsed since tracking started. */
    fun logEvent(name: String) {
        // Measured from the no-argument constructor's System.nanoTime().
        val elapsed = System.nanoTime() - time
        @Suppress("UNCHECKED_CAST")
        val events = primary as ConcurrentHashMap<String, Long>
        // Logging the same name again overwrites the earlier time.
        events[name] = elapsed
        val elapsedMs = elapsed / 1_000_000
        val trace = handle as Trace?
        if (trace != null) {
            try {
                // The metric is named after the event itself, truncated to whole milliseconds.
                trace.putMetric(name, elapsedMs)
                // The latest event recorded before this one, if any.
                val previous = events.entries
                    .filter { it.value < elapsed }
                    .maxByOrNull { it.value }
                // Strictly earlier times only, so the current entry and ties are excluded;
                // previous at 120 ms and this at 450 ms gives 330.
                if (previous != null) {
                    trace.putMetric(name + "_incremental", (elapsed - previous.value) / 1_000_000)
                }
            } catch (e: Exception) {
                Log.e("StartupTracker", "Failed to put metric: $name", e)
            }
        }
    }

    /**
     * Prunes any leaked calls and then returns the number of remaining live calls on [connection].
     * Calls are leaked if the connection is tracking them but the application code has forgotten
     * to close them.
     */
    fun pruneAndGetAllocationCount(connection: k_2, now: Long): Int {
        val references = connection.p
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

            val callReference = reference as jq.g_2
            val message = "A connection to " + connection.b_3.a.h +
                " was leaked. Did you forget to close a response body?"
            oq.m_2.a.k(callReference.a, message)
            references.removeAt(i)
            connection.j = true

            // If this was the last allocation, the connection is eligible for immediate eviction.
            if (references.isEmpty()) {
                // Backdates connection.q by the keep-alive in time, e.g. now minus 300_000_000_000
                // ns for five minutes.
                connection.q = now - time
                return 0
            }
        }

        // Count of live references only; every cleared one has been removed above.
        return references.size
    }

    override fun i(call: fq.i_2, response: j0_2) {
        // Completion time is read before forwarding, so the delegate's own work is not counted.
        val responseCompleteTime = (auxiliary as Timer).a()
        FirebasePerfOkHttpClient.a(
            response,
            handle as com.google.firebase.perf.metrics.e_2,
            time,
            responseCompleteTime
        )
        (primary as j_2).i(call, response)
    }
}
