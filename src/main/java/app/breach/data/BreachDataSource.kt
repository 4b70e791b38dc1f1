/*
 * Room DAO for the breach-check tables. It reads the newest result of an address, or all its
 * results with their breaches loaded in one transaction. It writes results, breaches and the links
 * that join them, replacing any row that clashes on a key.
 */
package app.breach.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import breach.BreachEntity
import breach.EmailBreachCrossRef
import breach.EmailCheckResultEntity
import breach.EmailWithBreaches

/**
 * Email checks (email_check_results), their breaches (breaches) and the links between them
 * (email_breach_cross_refs). Implemented by [BreachDao]; findById and observeAll are reached
 * through breach2.EmailCheckDao.
 */
@Dao
interface BreachDataSource {
    /**
     * Returns the newest check only, ordered by checkDate, or null when the address was never
     * checked.
     */
    @Query("SELECT * FROM email_check_results WHERE email = :email ORDER BY checkDate DESC LIMIT 1")
    suspend fun getLatestResultForEmail(email: String): EmailCheckResultEntity?

    @Transaction
    @Query("SELECT * FROM email_check_results WHERE email = :email ORDER BY checkDate DESC")
    suspend fun getEmailsWithBreaches(email: String): List<EmailWithBreaches>

    /** Replaces a row with the same id; an id of 0 adds a new row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSafe(result: EmailCheckResultEntity)

    /**
     * A breach already stored under the same key is overwritten with the new fields, so repeated
     * checks refresh breach details instead of adding copies.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(breaches: List<BreachEntity>)

    /**
     * Written in a call of its own, separate from insertAll and insertSafe. Each link row holds an
     * email and a breach name, as InsertAdapter kind 0 binds them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEmailBreachCrossRefs(crossRefs: List<EmailBreachCrossRef>)
}
