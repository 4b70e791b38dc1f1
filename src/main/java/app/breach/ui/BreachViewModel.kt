/*
 * Keeps the saved addresses, a transient error message and a loading flag as LiveData for the
 * breach screen. It loads the list once when created, and it adds addresses after checking the
 * count limit, format, duplicates and premium status. Repository work runs on the IO dispatcher,
 * and results are published with postValue.
 */
package app.breach.ui

import app.analytics.AnalyticsUtil
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.SubscriptionManager
import app.campaign.ConnectivityMonitor
import breach2.BreachEmailRepository
import ee.evralor.security.MainApplication
import ee.evralor.security.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BreachViewModel(
  val emailRepository: BreachEmailRepository,
  val subscriptionManager: SubscriptionManager,
  val analyticsUtil: AnalyticsUtil,
  connectionObserver: ConnectivityMonitor,
  val context: MainApplication
) : ViewModel() {

  val emails = MutableLiveData<List<String>?>()
  val connectionStatus = connectionObserver.networkState

  val errorMessage = MutableLiveData<String?>()
  val loading = MutableLiveData<Boolean>()

  init {
    viewModelScope.launch(Dispatchers.IO) {
      // Takes only the first emission, so later repository changes are not observed; add and
      // remove reload the list explicitly.
      emails.postValue(emailRepository.getEmails().first().toList())

      analyticsUtil.setUserProperty("email_count", emails.value?.size.toString())
    }
  }

  /**
   * Checks run in this order: at most 20 addresses, a valid format, not already saved (exact,
   * case-sensitive match), premium, and then the repository call. It returns true only when the
   * repository add succeeds, and only the limit and repository failures show an error.
   */
  suspend fun addEmail(email: String): Boolean {
    // A list that has not loaded yet counts as zero, so adding is allowed before the initial load
    // finishes.
    if ((emails.value?.size ?: 0) >= 20) {
      showError(context.getString(R.string.cannot_add_more_than_emails, 20))
      return false
    }

    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) return false

    if (emails.value?.contains(email) == true) return false

    return withContext(Dispatchers.IO) {
      loading.postValue(true)

      // Premium is checked again here, independently of the screen's own check, before anything is
      // written.
      if (!subscriptionManager.premiumState.value) {
        loading.postValue(false)
        return@withContext false
      }

      val result = emailRepository.addEmail(email)
      if (result.isFailure) {
        val exception = result.exceptionOrNull()
        showError("Failed to add email: ${exception?.message}")
      } else {
        emails.postValue(emailRepository.getEmails().first().toList())
      }

      val success = !result.isFailure
      loading.postValue(false)

      return@withContext success
    }
  }

  /**
   * Each call starts its own coroutine that posts the message and then clears it after 5000 ms.
   */
  fun showError(message: String) {
    viewModelScope.launch {
      errorMessage.postValue(message)
      delay(5000)  // Error message disappears after 5 seconds
      errorMessage.postValue(null)
    }
  }
}
