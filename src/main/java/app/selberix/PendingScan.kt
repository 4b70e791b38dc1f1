package app.selberix

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A package (or folder) waiting for a real-time scan. One row per package name: a later upsert
 * replaces the earlier row. An id of 0 lets the database assign one.
 */
@Entity(tableName = "pending_scans", indices = [Index(value = ["packageName"], unique = true)])
data class PendingScan(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val packageName: String?,
    val folderPath: String?,
    val isInstalled: Boolean,
    val scheduledTime: Long,
    val isBeingScanned: Boolean,
    val isNewInstall: Boolean
) {
    /** Ready once its scheduled time has come and no scan has picked it up yet. */
    fun isReadyToScan(): Boolean = !isBeingScanned && scheduledTime <= System.currentTimeMillis()
}
