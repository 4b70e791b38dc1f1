/*
 * Holds scan screen state and shares it with separate result helpers: the constructor starts three
 * IO coroutines that fetch results, run the scan and collect results through the exposed mutable
 * flows and LiveData. buildScanResults turns scored apps into a grouped list and starts polling,
 * refreshAvPromotion picks between an after-scan promotion and navigation once the list is empty,
 * and showPromotion is the promotion's callback.
 */
package app.scan2

import android.app.Application
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import antivirus.service.AvDeletionService
import app.analytics.AnalyticsUtil
import app.billing.SubscriptionManager
import app.continuation.AvSettingsRepository
import app.continuation.ScanManager
import app.device.AdConfig
import app.device.NotificationKind
import app.device.SecurityNotifier
import app.display.AppInfoDisplay
import app.display.ThreatCategory
import app.promotion.AfterScanPromotionTask
import app.settings2.CacheStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScanViewModel(
  val repository: ScanManager,
  val deletionService: AvDeletionService,
  val appSettingsRepo: CacheStore,
  appNotificationManager: SecurityNotifier,
  val avSettingsRepo: AvSettingsRepository,
  private val analyticsUtil: AnalyticsUtil,
  private val subscriptionManager: SubscriptionManager,
  application: Application,
) : ViewModel() {


  val packageManager: PackageManager = application.packageManager

  /**
   * Icon cache also exposed as appIcons; null values are allowed, so a missing key and a cached
   * null icon are different cases.
   */
  val resultsMap = mutableMapOf<String, Drawable?>()

  private val _scanItems = MutableStateFlow<List<ListItem>>(emptyList())
  val scanItems = _scanItems

  private val _details = MutableStateFlow<List<AppInfoDisplay>>(emptyList())
  val details = _details

  private val _error = MutableStateFlow<String?>(null)
  val error = _error

  private val _status = MutableStateFlow<ScanProgress?>(null)
  val status = _status

  /**
   * The only LiveData here, so writers off the main thread must use postValue, as the methods
   * below do.
   */
  private val _scanning = MutableLiveData(false)
  val scanning: LiveData<Boolean> = _scanning


  private val _navigation = MutableStateFlow<NavigationEvent>(NavigationEvent.Idle)
  val navigation = _navigation

  var loaded = false

  var showAvPromo: Boolean? = null

  init {

    // The three jobs start in this order but run concurrently on IO, so none may assume another
    // has finished.
    viewModelScope.launch(Dispatchers.IO) { fetchScanResults(this@ScanViewModel) }

    viewModelScope.launch(Dispatchers.IO) { runScanJob(this@ScanViewModel) }

    appNotificationManager.cancelNotification(NotificationKind.RTP_SCAN_RESULT)


    viewModelScope.launch(Dispatchers.IO) { ResultScanCollector(this@ScanViewModel) }
  }

  suspend fun refreshAvPromotion() {
    // Only acts on an empty list; otherwise it returns without touching scanning or navigation.
    if (_scanItems.value.size == 0) {
      _scanning.postValue(true)

      if (AdConfig.getBooleanFlag("show_av_promotion")) {
        withContext(Dispatchers.IO) {
          // The task reports through showPromotion; the return then skips the ads check and leaves
          // navigation to that callback.
          AfterScanPromotionTask(
            onResult = { showPromotion() },
            promoRepository = avSettingsRepo,
            premiumState = subscriptionManager,
            trialAvailable = showAvPromo,
            tracker = analyticsUtil,
            malwareDetected = true,
          )
        }
        return
      } else {
        // first() reads the current setting once: with ads off navigation goes to the overview,
        // otherwise it resets to Idle.
        val isAdsEnabled = appSettingsRepo.isAdsEnabled().first()
        if (!isAdsEnabled) {
          _navigation.emit(NavigationEvent.NavigateToOverview)
        } else {
          _navigation.emit(NavigationEvent.Idle)
        }
      }
    }

  }

  private fun showPromotion() {
    _details.value = emptyList()

    // Always clears details, but scanning stops and navigation moves to the overview only for
    // non-pro users while the promotion flag is on.
    if (!subscriptionManager.premiumState.value && AdConfig.getBooleanFlag("show_av_promotion")) {
      // postValue: the promotion task answers on the IO thread when it shows nothing.
      _scanning.postValue(false)
      // StateFlow.value may be set from any thread, so no postValue is needed here.
      _navigation.value = NavigationEvent.NavigateToOverview
    }
  }

  /**
   * Scores of 8 or more go under MALWARE, 6 or 7 under PUP, and lower ones are dropped; scores 9,
   * 7 and 4 give MALWARE header, app 9, PUP header, app 7. An empty category adds no header.
   */
  fun buildScanResults(results: List<AppInfoDisplay>) {
    val newList = mutableListOf<ListItem>()
    val malwareApps = results.filter { it.score >= 8 }
    val potentiallyUnwantedApps = results.filter { it.score in 6..7 }

    if (malwareApps.isNotEmpty()) {
      newList.add(CategoryHeader(ThreatCategory.MALWARE))
      newList.addAll(malwareApps.map { AppInfoItem(it) })
    }

    if (potentiallyUnwantedApps.isNotEmpty()) {
      newList.add(CategoryHeader(ThreatCategory.PUP))
      newList.addAll(potentiallyUnwantedApps.map { AppInfoItem(it) })
    }

    _scanItems.value = newList
    // Each call starts another poll job.
    viewModelScope.launch(Dispatchers.IO) { scanPollJob(this@ScanViewModel) }
  }

  // The names the result helpers use for the fields above.
  val mutableScanItems get() = _scanItems
  val mutableDetails get() = _details
  val mutableStatus get() = _status
  val mutableScanning get() = _scanning
  val mutableNavigation get() = _navigation
  val appIcons get() = resultsMap

  fun hasBreaches(): Boolean {
    // True when the current list holds any app row in either category; headers alone never count.
    return _scanItems.value.any { it is AppInfoItem }
  }
}
