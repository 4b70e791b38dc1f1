/*
 * Serves a single ByteSource together with its Checks source. getStream and close are synchronized
 * on the instance, so once close has set the flag and closed the stream, any later getStream call
 * fails the check with IllegalStateException.
 */
package app.bitmap

import bytes.ByteSource
import bytes.SourceProviders
import sources.Checks
import util.Utils

class StreamSource(@JvmField val rawStream: ByteSource?, @JvmField val source: Checks) : CacheReviewViewModel() {

    @JvmField
    var closed: Boolean = false

    override fun getSource(): Checks {
        return source
    }

    @Synchronized
    override fun getStream(): ByteSource {
        check(!closed) { "closed" }
        val stream = rawStream
        if (stream == null) {
            // There is no fallback to open, so this fails with a NullPointerException.
            val provider = SourceProviders.DEFAULT
            provider.open(null!!)
            throw NullPointerException()
        }
        return stream
    }

    @Synchronized
    override fun close() {
        closed = true
        rawStream?.let { Utils.closeQuietly(it) }
    }


}
