/*
 * Runs the restore on Dispatchers.IO and reports every outcome as a message on errorState, with a
 * paywall-state flag marking it as running. Found purchases also emit true to trialState;
 * exceptions are logged and reported, not rethrown.
 */
package app.paywall

import android.util.Log
import ee.evralor.security.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PaywallViewModel.restorePurchases() {
    // Check internet connection before attempting restore
    if (!connectionObserver.networkState.value) {
        errorState.emit(context.getString(R.string.no_internet_connection))
        return
    }

    // Emitted before the try, so the offline return above never sets the progress flag.
    errorState.emit(context.getString(R.string.restoring_purchases))

    try {
        paywallState.emit(paywallState.value.copy(showRestoreInProgress = true))

        val hasRestoredPurchases = withContext(Dispatchers.IO) {
            purchaseManager.restorePurchases()
        }

        if (hasRestoredPurchases) {
            analyticsUtil.logEvent("paywall_dismissed_due_to_restore", null)
            trialState.emit(true)
            errorState.emit(context.getString(R.string.purchases_restored_success))
        } else {
            errorState.emit(context.getString(R.string.no_purchases_to_restore))
        }
    } catch (e: Exception) {
        Log.e("AppPaywallVM", "Restore failed", e)
        analyticsUtil.logEvent("paywall_restore_error", e.message ?: "Unknown error")
        errorState.emit(context.getString(R.string.restore_failed))
    } finally {
        // Clears the flag on every path, including found, none found and exception.
        paywallState.emit(paywallState.value.copy(showRestoreInProgress = false))
    }
}
