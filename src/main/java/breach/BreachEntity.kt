/*
 * Room row for the breaches table, keyed by name, so two breaches with one name share a row. All
 * other columns are nullable, and dataClasses is one String.
 */
package breach

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "breaches",
)
data class BreachEntity(
    @PrimaryKey
    val name: String,
    val title: String?,
    val domain: String?,
    val breachDate: String?,
    val description: String?,
    val dataClasses: String?,
    val isVerified: Boolean?,
    val isFabricated: Boolean?,
    val isSensitive: Boolean?,
    val isRetired: Boolean?,
    val isSpamList: Boolean?,
    val logoPath: String?,
)
