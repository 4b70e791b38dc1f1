/*
 * One snapshot of formatted used and total space plus the percent currently shown.
 */
package app.storage

data class StorageUsageData(
    val usedSpace: String?,
    val totalSpace: String?,
    val usedPercentage: Int
)
