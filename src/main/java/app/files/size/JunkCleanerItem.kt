package app.files.size

import cleaner.CacheAction

/**
 * One row of the junk scan list: the kind, its job's status, the size found so far as text, and
 * the resolved size of the stored result.
 */
data class JunkCleanerItem(
    val junkScanKind: CacheAction,
    val status: ScanStatus,
    val statusText: String?,
    val size: Double?,
)
