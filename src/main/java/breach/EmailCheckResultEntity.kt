/*
 * Room row for one check of an email. An id of 0 lets Room assign a fresh key on insert, so one
 * email can have many results.
 */
package breach

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "email_check_results")
data class EmailCheckResultEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val email: String,
    val checkDate: Long,
    val status: BreachStatus,
    val viewedByUser: Boolean,
    val checkType: CheckType,
    val requestId: String?
)
