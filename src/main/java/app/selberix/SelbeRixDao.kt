/*
 * Room DAO for two tables: scan results, which are observed as a flow, counted, and deleted by
 * package, by path or all together, and the pending-scan queue, which is upserted, read in
 * schedule order and marked as taken.
 */
package app.selberix

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

/**
 * Antivirus results (av_scan_result) and the real-time protection queue (pending_scans).
 * Implemented by [ScanDao].
 */
@Dao
interface SelbeRixDao {
    /** Returns one row id per result, -1 where a result with the same package was already stored. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(results: List<SelbeRixResultEntity>): List<Long>

    @Query("SELECT * FROM av_scan_result")
    fun observeAllResults(): Flow<List<SelbeRixResultEntity>>

    /**
     * Uses the same threshold of 8 as isThreat, so this count matches the results marked as
     * threats.
     */
    @Query("SELECT COUNT(*) FROM av_scan_result WHERE score >= 8")
    suspend fun countHighScoreResults(): Int

    @Query("DELETE FROM av_scan_result")
    fun clearAll()

    @Query("DELETE FROM av_scan_result WHERE packageName = :packageName")
    suspend fun deleteMalwareByPackage(packageName: String)

    @Query("DELETE FROM av_scan_result WHERE filePath = :path")
    suspend fun deleteMalwareByPath(path: String)

    @Upsert
    suspend fun upsertScan(scan: PendingScan)

    /**
     * Sorted by scheduledTime, oldest first; the default of false returns only rows no scan has
     * taken yet.
     */
    @Query("SELECT * FROM pending_scans WHERE isBeingScanned = :beingScanned ORDER BY scheduledTime")
    suspend fun getPackagesToScan(beingScanned: Boolean = false): List<PendingScan>

    /**
     * Matches on packageName, so a row whose packageName is null is never marked by this call.
     */
    @Query("UPDATE pending_scans SET isBeingScanned = 1 WHERE packageName = :packageName")
    suspend fun markPackageAsBeingScanned(packageName: String)
}
