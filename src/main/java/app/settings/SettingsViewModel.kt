package app.settings

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsUtil
import app.billing.SubscriptionManager
import breach2.BreachEmailRepository
import app.campaign.CampaignDataManager
import app.campaign.observeKeyWithDefault
import app.event.EventBus
import app.event.SendEmailEvent
import app.facebook.FacebookActivationTracker
import app.images.ImageDao
import app.preferences.AccuracyLevel
import app.preferences.CacheInfo
import app.settings3.ConsentKeys
import app.preferences.LocationPrecision
import events.SettingsEvent
import app.deviceapi.DeviceNetworkService
import androidx.core.content.ContextCompat
import app.settings2.CacheStore
import app.settings2.SettingsStore
import com.revenuecat.purchases.Purchases
import ee.evralor.security.MainApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds settings screen state. The underscore-prefixed fields are public because
 * ConsentActionFactory, ToggleActionFactory and ConsentDialogFactory write to them directly.
 */
class SettingsViewModel(
    val repo: CacheStore,
    val deviceNetworkService: DeviceNetworkService,
    val applicationContext: MainApplication,
    val subscriptionManager: SubscriptionManager,
    val breachEmailRepository: BreachEmailRepository,
    val privacySettingsRepo: SettingsStore,
    val analyticsUtil: AnalyticsUtil,
    val campaignDataManager: CampaignDataManager,
    val imageDao: ImageDao,
    val facebookTrackingManager: FacebookActivationTracker,
) : ViewModel() {

    /**
     * Reads false until ConsentKeys.ENABLED is present in repo.dataFlow.
     */
    val consentEnabled: LiveData<Boolean> =
        observeKeyWithDefault(repo.dataStore, ConsentKeys.ENABLED, false).asLiveData()

    val _userId = MutableLiveData<String?>()

    val userId: LiveData<String?> = _userId

    // For notifications
    val _notificationsEnabled = MutableLiveData<Boolean>()

    val notificationsEnabled: LiveData<Boolean> = _notificationsEnabled

    // For date range
    val _dateRange = MutableLiveData<String>()

    val dateRange: LiveData<String> = _dateRange

    val _permissionDenied = MutableLiveData<Boolean>()

    val permissionDenied: LiveData<Boolean> = _permissionDenied

    // Location settings
    val _retentionPeriod = MutableLiveData(CacheInfo.SevenDays)
    val retentionPeriod: LiveData<CacheInfo> = _retentionPeriod
    val _averageSetting = MutableLiveData(AccuracyLevel.Average)
    val averageSetting: LiveData<AccuracyLevel> = _averageSetting
    val _locationPrecision = MutableLiveData(LocationPrecision.Precise)
    val locationPrecision: LiveData<LocationPrecision> = _locationPrecision

    val _event = MutableLiveData<SettingsEvent>()

    val event: LiveData<SettingsEvent> = _event

    val privacySettingsFlow = privacySettingsRepo.flagFlow

    /**
     * Any error from either upstream flow emits one state with isEnabled = true, and then
     * collection ends. flowOn(Dispatchers.IO) moves only the combine upstream; emit runs in the
     * liveData block's context.
     */
    val collectionState: LiveData<SettingsContract.SettingsState> = liveData {
        combine(
            privacySettingsFlow, // backing store
            campaignDataManager.campaignFlow  // campaign state
        ) { isEnabledLocal, isCollectingRemote ->

            SettingsContract.SettingsState(
                isEnabled = isEnabledLocal,
                isCollectingRemote = isCollectingRemote
            )
        }
            .flowOn(Dispatchers.IO)

            .catch { emit(SettingsContract.SettingsState(isEnabled = true)) }
            .collect { emit(it) }
    }

    init {
        // The app user id has the form "<prefix>:<id>"; only the part after ':' is shown
        val parts = Purchases.sharedInstance.appUserID.split(':')
        // For "x:y", userId is "y". For "x:y:z", it is also "y", because later parts are dropped.
        // With no ':', userId is null and copying the user ID does nothing.
        if (parts.size > 1) {
            _userId.value = parts[1]
        } else {
            _userId.value = null
        }
    }

    suspend fun showMessage(message: String) {
        // Toast must be shown on the main thread, and callers launch this from viewModelScope on
        // any dispatcher.
        withContext(Dispatchers.Main) {
            Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
        }
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        // Check if the value is actually changing
        val currentValue = _notificationsEnabled.value
        // The value starts as null, so the first call proceeds whether enabled is true or false.
        if (enabled == currentValue) {
            // No change, return immediately
            return
        }

        // POST_NOTIFICATIONS is a runtime permission only from Android 13. Older versions skip the
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Check if permission is granted
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Without permission, set the permission denied flag; the UI requests it
                _permissionDenied.value = true
                // Neither the LiveData nor the store changes here. ConsentActionFactory kind 4
                // clears the flag and retries with true.
                return
            }
        }

        // Update the notification setting
        _notificationsEnabled.value = enabled

        // Start a coroutine to save the setting
        viewModelScope.launch(Dispatchers.IO) {
            // The LiveData is set before this save, and a failed save does not revert it.
            SetEnabledCoroutine(this@SettingsViewModel, enabled).run()
        }
    }

    /**
     * Stores the quiet hours ("HH:mm" each) in which NotificationWorker sends no reminder, as
     * ConsentDialogFactory's date-range callback does.
     */
    fun setDoNotDisturbRange(start: String, end: String) {
        _dateRange.value = "$start - $end"
        viewModelScope.launch(Dispatchers.IO) {
            repo.saveDateRange(start, end)
        }
    }

    // The names the settings coroutines (LoadSettingsWork, DeleteUserDataWork, Store*Coroutine...) use for the
    // fields above
    val mutableUserId get() = _userId
    // RemoveKeyCoroutine's way to set the user id shown (it may run off the main thread)
    fun updateUserId(userId: String) = _userId.postValue(userId)
    val mutableNotificationsEnabled get() = _notificationsEnabled
    val mutableDateRange get() = _dateRange
    val mutableRetentionPeriod get() = _retentionPeriod
    val mutableAverageSetting get() = _averageSetting
    val mutableLocationPrecision get() = _locationPrecision
    val cacheStore get() = repo
    val facebookActivationTracker get() = facebookTrackingManager
    val analytics get() = analyticsUtil

    init {
        // The stored values replace the defaults above as soon as they are read; on the main
        // thread, as LoadSettingsWork sets the LiveData values (the reads suspend off it)
        viewModelScope.launch { LoadSettingsWork() }
    }

    fun onManageSubscriptionClick() = ConsentActionFactory(this, 0).invoke()

    fun onManageConsentClick() = ConsentActionFactory(this, 1).invoke()

    // The footer shows the user id; a click copies it
    fun onFooterClick() = ConsentActionFactory(this, 3).invoke()

    fun onOpenNotificationSettings() = ConsentActionFactory(this, 4).invoke()

    fun onPermissionErrorDismiss() = ConsentActionFactory(this, 5).invoke()

    fun setCacheInfo(value: CacheInfo) = ToggleActionFactory(this, 0).invoke(value)

    fun setAccuracyLevel(value: AccuracyLevel) = ToggleActionFactory(this, 1).invoke(value)

    fun setLocationPrecision(value: LocationPrecision) = ToggleActionFactory(this, 2).invoke(value)

    // Stores the choice, then turns Firebase Analytics collection and consent on or off to match
    fun setAnalyticsEnabled(enabled: Boolean) {
        ToggleActionFactory(this, 4).invoke(enabled)
        viewModelScope.launch(Dispatchers.IO) { ReportScreenViewWork(enabled) }
    }

    // Stores the choice and grants or denies ad personalization consent
    fun setPersonalizedAdsEnabled(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { UpdateConsentCoroutine(this@SettingsViewModel, enabled).run() }
    }

    fun onContactUsClick() {
        viewModelScope.launch { EventBus.eventChannel.send(SendEmailEvent()) }
    }

    // Clears the stored image hashes (the similar-pictures cache)
    fun clearCache() {
        viewModelScope.launch(Dispatchers.IO) { ConnectBillingWork() }
    }

    // The dialog's answer is a confirmation; the deletion itself reports its outcome as a toast
    fun deleteMyData(confirmed: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { DeleteUserDataWork() }
    }
}
