/*
 * Three stages in order: not started, in progress, finished.
 */
package cleaner

/** Where the similar-photos scan stands, as its status card shows it. */
enum class CleanerStatus {
    PENDING,
    SCANNING,
    SCANNED
}
