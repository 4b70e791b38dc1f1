/*
 * Saves the outcome of a breach check for one email. It compares the set of returned breach names
 * and the check type with the latest stored result. When both match, only that stored row is
 * rewritten with a new check date. Otherwise it inserts a fresh result row, one row per breach,
 * and the email-to-breach cross references.
 */
package breach2

import breach.BreachEntity
import breach.BreachStatus
import breach.CheckType
import breach.EmailBreachCrossRef
import breach.EmailCheckResultEntity
import ee.evralor.security.service.network.model.Breach

internal suspend fun breachCheckContinuation(
    email: String,
    checkType: CheckType,
    repository: EmailCheckDao,
    breaches: List<Breach>,
    installationId: String,
) {
    val status = BreachStatus.COMPLETED
    val existingResult = repository.database.getLatestResultForEmail(email)
    // Stored breaches are only looked up when a previous result exists
    val existingBreaches = if (existingResult != null) {
        repository.database.getEmailsWithBreaches(email).firstOrNull()?.breaches ?: emptyList()
    } else {
        null
    }
    val currentBreachNames = breaches.map { it.name }.toSet()
    val existingBreachesNames = existingBreaches?.map { it.name }?.toSet()
    // A missing previous result leaves existingBreachesNames null, so this is false even when
    // breaches is empty; a first check with zero breaches still takes the insert path. Set
    // comparison ignores order and duplicate names.
    val sameBreaches = currentBreachNames == existingBreachesNames
    // With no previous result this compares null to checkType and is false.
    val sameCheckType = existingResult?.checkType == checkType
    if (existingResult != null && sameBreaches && sameCheckType) {
        // Nothing changed: only the stored result is refreshed
        repository.database.insertSafe(
            EmailCheckResultEntity(
                id = existingResult.id,
                email = existingResult.email,
                checkDate = System.currentTimeMillis(),
                status = status,
                viewedByUser = existingResult.viewedByUser,
                checkType = checkType,
                requestId = installationId,
            )
        )
        return
    }
    // viewedByUser is reset to false, so any changed result counts as unseen, unlike the refresh
    // path, which keeps the old flag.
    val updatedResult = EmailCheckResultEntity(
        email = email,
        checkDate = System.currentTimeMillis(),
        status = status,
        viewedByUser = false,
        checkType = checkType,
        requestId = installationId,
    )
    val breachEntities = breaches.map { breach ->
        BreachEntity(
            name = breach.name ?: "",
            title = breach.title,
            domain = breach.domain,
            breachDate = breach.breachDate,
            description = breach.description,
            dataClasses = breach.dataClasses?.joinToString(", "),
            isVerified = breach.isVerified,
            isFabricated = breach.isFabricated,
            isSensitive = breach.isSensitive,
            isRetired = breach.isRetired,
            isSpamList = breach.isSpamList,
            logoPath = breach.logoPath,
        )
    }
    val crossRefs =
        breachEntities.map { breach ->
            EmailBreachCrossRef(email = email, name = breach.name)
        }
    // The result and breach rows are written before the cross references that name them.
    repository.database.insertSafe(updatedResult)
    repository.database.insertAll(breachEntities)
    repository.database.insertEmailBreachCrossRefs(crossRefs)
}
