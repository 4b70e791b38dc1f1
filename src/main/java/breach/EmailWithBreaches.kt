/*
 * Room query result pairing one check result with every breach whose name is linked to its email
 * through the cross-ref table.
 */
package breach

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class EmailWithBreaches(
    @Embedded
    val emailCheckResult: EmailCheckResultEntity,
    @Relation(
        parentColumn = "email",
        entityColumn = "name",
        associateBy = Junction(EmailBreachCrossRef::class)
    )
    val breaches: ArrayList<BreachEntity>
)
