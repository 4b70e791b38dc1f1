/*
 * Runs one breach download for the worker. It reads the token, email, check type and optional
 * request id from the input data, fetches breaches for the token, stores them with PROCESSING
 * status on the IO dispatcher, and then posts a notification with the count. Missing or bad input
 * fails the work before any network call. A network result that carries an error is only logged,
 * and the work still succeeds. Exceptions thrown later are turned into a user-facing message,
 * which is sent on the event bus as BreachDataTokenFailed when a request id was given.
 */
package app.breach3

import android.util.Log
import androidx.work.ListenableWorker.Result
import ee.evralor.security.R
import ee.evralor.security.features.hibp.workers.BreachDataDownloadWorker
import ee.evralor.security.service.network.model.HttpErrorException
import ee.evralor.security.service.network.model.NetworkErrorException
import ee.evralor.security.service.network.model.TimeoutException
import ee.evralor.security.service.network.model.UnknownHostException
import breach.CheckType
import breach.BreachStatus
import breach2.CheckFailedException
import breach2.saveBreaches
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.event.EventBus
import app.event.FlowEvent

internal suspend fun BreachDataDownloadWorker.runBreachDownload(): Result {
    // Only dataToken, email and checkType are required; requestId may be null and is passed
    // through as is.
    val dataToken = inputData.getString("dataToken")
    val email = inputData.getString("email")
    val checkTypeString = inputData.getString("checkType")
    val requestId = inputData.getString("requestId")
    val amountOfBreaches = inputData.getInt("amountOfBreaches", -1)

    // Empty strings count as missing, so an email of "" fails the work at once.
    if (dataToken.isNullOrEmpty() || email.isNullOrEmpty() || checkTypeString.isNullOrEmpty()) {
        Log.e("BreachDataDownloadWorker", "Invalid input data. Failing work.")
        return Result.failure()
    }

    // This sits outside the main try, so an unknown name returns failure here and never reaches
    // the error mapping or the event bus.
    val checkType = try {
        CheckType.valueOf(checkTypeString)
    } catch (e: IllegalArgumentException) {
        Log.e("BreachDataDownloadWorker", "Invalid checkType: $checkTypeString. Failing work.")
        return Result.failure()
    }
    return try {
        // The fetch returns a Result, so a failed call arrives here as a value rather than as a
        // thrown exception.
        val breachesResult = networkRepository.fetchBreachesByEmail(dataToken)
        val networkError = breachesResult.exceptionOrNull()
        if (networkError != null) {
            // A failed network call still ends the work as successful
            Log.e("BreachDataDownloadWorker", "Network call failed: ${networkError.message}")
            return Result.success()
        }
        // The error case has already returned, so this only unwraps the success value.
        val breaches = breachesResult.getOrThrow()

        val startTime = System.currentTimeMillis()
        // The save finishes before the notification is posted, so the stored data exists when the
        // user is told about it.
        withContext(Dispatchers.IO) {
            localRepository.saveBreaches(
                email,
                checkType,
                requestId,
                breaches,
                BreachStatus.PROCESSING
            )
        }

        val endTime = System.currentTimeMillis()

        // count is the size of the fetched list; for example, 3 breaches gives a count of 3.
        BreachDataDownloadWorker.notifyBreachResult(this,
            email = email,
            count = breaches.size,
            checkType = checkType
        )

        Result.success()
    } catch (e: Exception) {
        Log.e("BreachDataDownloadWorker", "Exception during work: ${e.localizedMessage}")

        // The exception's type picks a string resource. Any other exception uses its localized
        // message, or toString when that message is null.
        val errorMessage = when (e) {
            is CheckFailedException -> applicationContext.getString(R.string.no_breaches_found_for_the_provided_email_your_data_seems_safe_for_now)
            is NetworkErrorException -> applicationContext.getString(R.string.oops_something_went_wrong_with_our_servers_please_try_again_later)
            is HttpErrorException -> applicationContext.getString(R.string.we_encountered_a_problem_while_processing_your_request_please_try_again_later)
            is TimeoutException -> applicationContext.getString(R.string.your_request_took_too_long_to_process_please_check_your_internet_connection_and_try_again)
            is UnknownHostException -> applicationContext.getString(R.string.we_re_having_trouble_connecting_to_the_server_please_check_your_internet_connection_and_try_again)
            else -> (e.localizedMessage ?: e.toString())
        }

        Log.e("BreachDataDownloadWorker", "Worker error: $errorMessage, requestId: $requestId")

        // With no request id, no event is sent and the failure is only logged.
        requestId?.let {
            EventBus.eventChannel.send(
                FlowEvent.BreachDataTokenFailed(
                    requestId = requestId,
                    errorMessage = errorMessage!!
                )
            )
        }

        Result.failure()
    }
}
