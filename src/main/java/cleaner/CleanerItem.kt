/*
 * One cleaner entry's status, with optional status text and size.
 */
package cleaner

data class CleanerItem(
    val status: CleanerStatus,
    val statusText: String?,
    val size: Double?
)
