package app.startup

import android.util.Log
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

/**
 * Records startup events into a Firebase trace. Depending on the constructor used, the same
 * class also serves as a connection pool or as an instrumented HTTP callback.
 */
class StartupTracker {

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
}
