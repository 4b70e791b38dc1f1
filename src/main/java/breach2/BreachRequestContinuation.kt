/*
 * Sends an email check or a data-token lookup through the repository's breachService and passes
 * the raw ServerResponse to unwrapResponse. Both functions run inside executeRequest, which turns
 * any exception they throw into a failure.
 */
package breach2

import ee.evralor.security.features.hibp.network.model.EmailBreachRequest
import ee.evralor.security.service.network.model.Breach

internal suspend fun breachRequestContinuation(
    service: BreachNetworkRepository,
    email: String,
    installationId: String,
    checkType: String,
    accessToken: String?,
): Result<List<Breach>> {
    val response = service.breachService.checkEmail(
        EmailBreachRequest(email, installationId, checkType, accessToken)
    )
    return BreachNetworkRepository.unwrapResponse(response)
}

internal suspend fun fetchBreachesByToken(service: BreachNetworkRepository, accessToken: String): Result<List<Breach>> {
    val response = service.breachService.checkDataToken(accessToken)
    return BreachNetworkRepository.unwrapResponse(response)
}
