package app.theme

import android.util.Log

/**
 * Loads breaches for the given id from the local repository.
 * Sets the result into breachesResult, or null on failure, and clears loadingState when done.
 */
suspend fun BreachLoadJob(
    viewModel: BreachDetailViewModel,
    breachId: Long
) {
    // A failed lookup is logged and not rethrown, so the caller's coroutine goes on normally.
    try {
        val breaches = viewModel.localRepository.findById(breachId)
        viewModel.breachesResult.setValue(breaches)
    } catch (e: Exception) {
        Log.e("BreachDetailViewModel", "Error loading breaches for id $breachId", e)
        // A failed load stores null instead of keeping the previous result.
        viewModel.breachesResult.setValue(null)
    } finally {
        // Runs on success and on failure, so the loading flag always ends up false.
        viewModel.loadingState.setValue(false)
    }
}
