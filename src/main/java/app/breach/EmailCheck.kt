/*
 * Holds one email check as the breaches screen uses it, and marks that check seen by its address.
 */
package app.breach

import breach.BreachEntity

/** One checked address as the breaches screen marks it seen: the address, and what was found. */
data class EmailCheck(
    val checkedEmail: String,
    val breachCount: Int,
    val checkedAt: Long,
    val breaches: List<BreachEntity>,
)

/** Marks every stored check of [check]'s address as seen. */
internal suspend fun EmailCheckQuery(viewModel: BreachCheckViewModel, check: EmailCheck) {
    /**
     * Only checkedEmail is passed on; the check's count, time and breaches play no part in the
     * marking.
     */
    EmailCheckQuery(viewModel, check.checkedEmail)
}
