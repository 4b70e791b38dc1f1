/*
 * Gives each junk scanner a category, a priority and a way to report sizes. A scanner reports
 * through scanStatus, which wraps the listener in params together with the scanner's category, so
 * the listener learns which category each size belongs to. While params is unset, scanStatus is
 * null, and a scanner calling it through ?. reports nothing.
 */
package app.base

import app.files.ProgressListener
import app.files.TempFileScanner
import cleaner.CacheAction

/**
 * The base of the junk scanners: each scans one [category] and reports its running total to the
 * listener its job sets in [params] before the scan starts.
 */
abstract class ScanBase(val priority: Int) {

    abstract val category: CacheAction

    /** Set by the scan6 job right before it starts the scan; null reports nothing. */
    var params: ProgressListener? = null

    /** Reports sizes for this scanner's category, or null when no listener is set. */
    val scanStatus: ScanProgress?
        get() = params?.let { ScanProgress(it, category) }

    /** Paths no scanner collects (settings, databases, system logs). */
    protected val excludePatterns: List<Regex>
        get() = TempFileScanner.excludePatterns
}

/**
 * Hands a size to a scanner's listener under the scanner's category.
 */
class ScanProgress(private val listener: ProgressListener, private val category: CacheAction) {
    fun add(size: Long) {
        // Example: for a scanner whose category is c, add(4096) reaches the listener as
        // onProgress(c, 4096). scanStatus builds a new ScanProgress on each read, so nothing is
        // kept between reads.
        listener.onProgress(category, size)
    }
}
