/*
 * Scan state with position, total, latest app result, and counts of scanned apps and files.
 */
package app.scan3

import com.trustlook.sdk.data.AppInfo

data class Progress(
    val curr: Int,
    val total: Int,
    val result: AppInfo?,
    val appsScanned: Int,
    val filesScanned: Int
) : ScanState()
