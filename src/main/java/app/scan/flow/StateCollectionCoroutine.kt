package app.scan.flow

import android.util.Log
import ee.evralor.security.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StateCollectionCoroutine(
    private val viewModel: NetworkSecurityViewModel
) {

    /**
     * Runs the scan job on the IO dispatcher until the caller's scope is cancelled, so a failure of
     * the scan reaches the catch below.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        try {

            // Run the scan job on the IO dispatcher
            withContext(Dispatchers.IO) {
                RefreshScanJob(viewModel).run(this)
            }
        } catch (e: Exception) {
            // Cancellation is not treated as a failure; any other exception is logged and becomes
            // an ErrorResult.
            if (e !is CancellationException) {
                Log.e("NetworkSecurityViewModel", "Error in data collection", e)
                viewModel.networkState.emit(ErrorResult(viewModel.context.getString(
                    R.string.unable_to_complete_the_security_audit)))
            }
        }
    }
}
