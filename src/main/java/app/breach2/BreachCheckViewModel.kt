/*
 * Runs a manual breach check for an email address and exposes its progress, error text and breach
 * details to the UI through LiveData. checkEmail logs an analytics event and may send a
 * full-screen ad event. It then clears the error, stores a fresh request id in currentEmail and
 * hands the repository call to runBreachCheck. Two collectors started in init match stored results
 * and EmailEvent errors against that id. Either match ends the checking state.
 */
package app.breach2

import app.device.AdConfig
import kotlinx.coroutines.flow.map
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import breach2.BreachNetworkRepository
import breach2.EmailCheckDao
import app.campaign.ConnectivityMonitor
import app.event.EmailEvent
import app.event.EventBus
import app.event.ShowFullScreenAdEvent
import app.settings2.CacheStore
import androidx.room.CoroutinesRoom
import breach.CheckType
import app.analytics.AnalyticsUtil
import ee.evralor.security.MainApplication
import ee.evralor.security.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.util.UUID

class BreachCheckViewModel(private val checkRepository: BreachNetworkRepository, private val localRepository: EmailCheckDao, private val analyticsUtil: AnalyticsUtil, connectionObserver: ConnectivityMonitor, settingsRepo: CacheStore, internal val context: MainApplication) : ViewModel() {
    val connectionStatus = connectionObserver.networkState

    internal val breachDetail: MutableLiveData<BreachDetail?> = MutableLiveData(null)

    internal val errorMessage = MutableLiveData<String?>()

    val error: LiveData<String?>
        get() = errorMessage

    internal val checking = MutableLiveData<Boolean?>()

    val isChecking: LiveData<Boolean?>
        get() = checking

    internal val hasResult = MutableLiveData<Boolean?>()

    val hasBreaches: LiveData<Boolean?>
        get() = hasResult

    /**
     * Yields true only for non-premium users when the show_feedback_dialog_on_breach_check flag is
     * set. For example, a premium value of true maps to false whatever the flag is, so the ad
     * event in checkEmail is sent.
     */
    private val settingsFlow = settingsRepo.observePremium().flowOn(Dispatchers.IO).map { !it && AdConfig.getBooleanFlag("show_feedback_dialog_on_breach_check") }

    val emailInput = MutableLiveData<String?>("")

    init {
        viewModelScope.launch(Dispatchers.IO) {
            localRepository.observeAll().collect { emailCheckWithBreachDetailsList ->
                val email = currentEmail
                if (email != null) {
                    // Only the row whose requestId equals the id of the latest check is used. Rows
                    // from earlier checks are ignored, and nothing is posted before the first
                    // check sets currentEmail.
                    val emailCheckResultWithBreaches = emailCheckWithBreachDetailsList.firstOrNull { it.emailCheckResult.requestId == email }
                    if (emailCheckResultWithBreaches != null) {
                        breachDetail.postValue(emailCheckResultWithBreaches.breaches)
                        checking.postValue(false)
                        hasResult.postValue(false)

                        // Runs in its own coroutine so the database write does not hold up the
                        // collector. The viewedByUser guard keeps later emissions of the same row
                        // from writing again.
                        viewModelScope.launch {
                            // Mark the result as seen once it has been shown
                            if (!emailCheckResultWithBreaches.emailCheckResult.viewedByUser) {
                                val database = localRepository.database as app.breach.data.BreachDao
                                CoroutinesRoom.execute(database.__db, true, app.breach.markViewedTask(database, emailCheckResultWithBreaches.emailCheckResult.email))
                            }
                        }
                    }
                }
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            EventBus.eventState.filterIsInstance<EmailEvent>().collect { emailEvent ->
                if (emailEvent.requestId == currentEmail) {
                    errorMessage.postValue(context.getString(R.string.we_encountered_a_problem_while_processing_your_request_please_try_again_later))
                    checking.postValue(false)
                    hasResult.postValue(false)
                }
            }
        }
    }

    /**
     * Holds the random request id of the most recent check, not the address itself. Both init
     * collectors compare against it.
     */
    private var currentEmail: String? = null

    fun checkEmail(email: String) {
        CheckType.MANUAL.toString()
        viewModelScope.launch(Dispatchers.IO) {
            analyticsUtil.logEvent("breach_check_manual", null)

            if (!(settingsFlow.first() as Boolean)) {
                EventBus.eventChannel.send(ShowFullScreenAdEvent(R.string.ad_full_breach_check_id))
            }

            errorMessage.postValue(null)
            hasResult.postValue(false)

            // A new UUID on every call tracks repeat checks of the same address separately from
            // earlier ones.
            val requestId = UUID.randomUUID().toString()
            currentEmail = requestId
            val checkCall = suspend { checkRepository.checkBreaches(email, requestId) }
            CheckType.MANUAL.toString()
            viewModelScope.launch {
                runBreachCheck(checkCall)
            }
        }
    }
}
