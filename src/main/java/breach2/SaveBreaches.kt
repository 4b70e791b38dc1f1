/*
 * Forwards one check's breaches to breachCheckContinuation, passing the receiving EmailCheckDao as
 * the store. The storing, and any failure, belong to that call, which this suspend function waits
 * for.
 */
package breach2

import breach.BreachStatus
import breach.CheckType
import ee.evralor.security.service.network.model.Breach

/**
 * Saves the breaches downloaded for one check of [email] (see breachCheckContinuation: the
 * result row, the breach rows and their links). The row is keyed by the check's [requestId], which
 * the check screen watches for; a check without one is stored under "". The rows are stored
 * COMPLETED whatever [status] the caller passes: they are saved only once the breaches arrived.
 */
suspend fun EmailCheckDao.saveBreaches(
    email: String,
    checkType: CheckType,
    requestId: String?,
    breaches: List<Breach>,
    status: BreachStatus,
) {
    breachCheckContinuation(email, checkType, this, breaches, requestId ?: "")
}
