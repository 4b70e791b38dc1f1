/*
 * Names the two scans; an unknown saved name reads back as QUICK.
 */
package app.scan3

/** The scan the user picks on the scan screen; its name goes to SelbeRixWorker as scanType. */
enum class ScanMode {
    QUICK,
    COMPREHENSIVE
}
