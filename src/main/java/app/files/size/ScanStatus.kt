/*
 * JunkCleanerItem carries one of these as the status of each row.
 */
package app.files.size

/** Where one junk scan job stands. */
enum class ScanStatus {
    PENDING,
    SCANNING,
    SCANNED,
    FAILED,
}
