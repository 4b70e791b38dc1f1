package app.obroto

import app.breach.data.ActionLambda

class ResultsSender(
    private val monitor: NetworkSecurityChecker,
    private val results: List<Any>
) {
    /**
     * Suspends until the reporter takes the update; exceptions reach the caller.
     */
    suspend fun send() {
        monitor.reporter.update(ActionLambda(16, results))
    }
}
