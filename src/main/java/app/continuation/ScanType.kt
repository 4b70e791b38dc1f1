/*
 * Declaration order sets each constant's ordinal, so QUICK is 0 and FOLDER is 3.
 */
package app.continuation

/**
 * The scanType a SelbeRixWorker reads: installed apps (quick), apps and files (comprehensive), the
 * given packages (real-time protection) or one folder. The first two share their names with ScanMode.
 */
enum class ScanType {
    QUICK,
    COMPREHENSIVE,
    PACKAGE,
    FOLDER
}
