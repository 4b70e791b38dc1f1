/*
 * A ScanState holding a finished scan's nullable app and file counts.
 */
package app.scan3

data class ScanFinished(
    val appsScanned: Int?,
    val filesScanned: Int?
) : ScanState() {
    override fun toString(): String = "Finished(appsScanned=$appsScanned, filesScanned=$filesScanned)"
}
