/*
 * Join row linking an email to a breach name. The composite key blocks duplicate pairs, and both
 * columns are indexed for lookups.
 */
package breach

import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "email_breach_cross_refs",
    primaryKeys = ["email", "name"],
    indices = [Index(value = ["email"]), Index(value = ["name"])]
)
data class EmailBreachCrossRef(
    val email: String,
    val name: String,
)
