/*
 * Room row for table av_scan_result; packageName is the primary key, so each package has at most
 * one row.
 */
package app.selberix

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "av_scan_result")
data class SelbeRixResultEntity(
    @PrimaryKey
    val packageName: String,
    val appName: String,
    val filePath: String,
    val fileSize: Long,
    val score: Int,
    val virusName: String,
    val summary: String?,
    val isInstalled: Boolean,
    val lastScanTime: Long
)
