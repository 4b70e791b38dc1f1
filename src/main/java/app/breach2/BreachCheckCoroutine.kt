/*
 * Runs one breach lookup for the view model: it clears the previous detail, raises the checking
 * flag, awaits the supplied lambda and, on failure, turns the exception into view model state. A
 * ValidationException counts as a result with no error text, while every other failure clears the
 * result flag and sets a localized message.
 */
package app.breach2

import breach2.CheckFailedException
import breach2.ValidationException
import ee.evralor.security.service.network.model.Breach
import ee.evralor.security.R
import ee.evralor.security.service.network.model.HttpErrorException
import ee.evralor.security.service.network.model.NetworkErrorException
import ee.evralor.security.service.network.model.TimeoutException
import ee.evralor.security.service.network.model.UnknownHostException

internal suspend fun BreachCheckViewModel.runBreachCheck(breachCheckLambda: suspend () -> Result<List<Breach>>) {
  // Old detail is cleared before the lambda is awaited, so a stale detail is never shown beside a
  // new check.
  breachDetail.value = null
  checking.value = true

  breachCheckLambda().fold(
    onSuccess = { breaches ->
      breaches.size
    },
    onFailure = { throwable: Throwable ->
      throwable.localizedMessage
      throwable.message
      throwable.toString()

      errorMessage.value = null
      checking.value = false

      if (throwable is ValidationException) {
        hasResult.value = true
      } else {
        hasResult.value = false
        // Known exception types get fixed messages; any other type shows its own localizedMessage,
        // which may be null and then leaves no message.
        errorMessage.value = when (throwable) {
          is CheckFailedException ->
            context.getString(R.string.no_breaches_found_for_the_provided_email_your_data_seems_safe_for_now)

          is NetworkErrorException ->
            context.getString(R.string.oops_something_went_wrong_with_our_servers_please_try_again_later)

          is HttpErrorException ->
            context.getString(R.string.we_encountered_a_problem_while_processing_your_request_please_try_again_later)

          is TimeoutException ->
            context.getString(R.string.your_request_took_too_long_to_process_please_check_your_internet_connection_and_try_again)

          is UnknownHostException ->
            context.getString(R.string.we_re_having_trouble_connecting_to_the_server_please_check_your_internet_connection_and_try_again)

          else ->
            throwable.localizedMessage
        }
      }
    },
  )
}
