package io.timeout

import cache.TimeoutHandler
import java.io.IOException
import java.util.concurrent.TimeUnit
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.Source
import okio.Timeout
import util.Util

/**
 * A [Source] that copies every byte read from [source] into [cache].
 */
class TimeoutSource(
    private val source: BufferedSource,
    private val onTimeout: TimeoutHandler,
    private val cache: BufferedSink
) : Source {

    /** Tracks whether this source has been closed to avoid duplicate close events. */
    private var closed = false

    /**
     * Closes this source and triggers a timeout event if necessary.
     * Ensures only one close event is emitted.
     */
    override fun close() {
        // Only a false discardFor marks this closed and reports a timeout; otherwise a later close
        // may still report. The source is closed on every call.
        if (!closed) {
            if (!Util.discardFor(this, TimeUnit.MILLISECONDS)) {
                closed = true
                onTimeout.onTimeoutReached()
            }
        }
        source.close()
    }

    override fun timeout(): Timeout = source.timeout()

    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesRead: Long
        try {
            bytesRead = source.read(sink, byteCount)
        } catch (e: IOException) {
            // Reports once and marks closed, so close() adds no second report; the error is
            // rethrown.
            if (!closed) {
                closed = true
                onTimeout.onTimeoutReached()
            }
            throw e
        }

        if (bytesRead == -1L) {
            if (!closed) {
                closed = true
                cache.close()
            }
            return -1L
        }

        // Copy the bytes just read into the cache sink
        sink.copyTo(
            cache.buffer,
            offset = sink.size - bytesRead,
            byteCount = bytesRead
        )
        // With sink size 100 and 30 bytes read, the copy starts at offset 70.
        cache.emitCompleteSegments()
        return bytesRead
    }
}
