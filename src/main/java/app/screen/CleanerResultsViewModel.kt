/*
 * Holds the state for the cleaning result screen. It merges the premium state with a remote flag
 * into settingsFlow and exposes two internal MutableLiveData fields as read-only LiveData; the
 * screen and same-module extension functions write to them. Construction starts saveScanTime on
 * the IO dispatcher once for each view model instance.
 */
package app.screen

import app.device.AdConfig
import kotlinx.coroutines.flow.map
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ee.evralor.security.MainApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.settings2.SettingsRepo

class CleanerResultsViewModel(
    private val context: MainApplication,
    val settingsRepo: SettingsRepo,
) : ViewModel() {

    /**
     * Emits true when the user is premium or the remote flag is off; for example, non-premium with
     * the flag on gives false. flowOn moves only the upstream observePremium onto IO.
     */
    val settingsFlow: Flow<Boolean> =
        settingsRepo.observePremium().flowOn(Dispatchers.IO).map { it || !AdConfig.getBooleanFlag("result_rate_us_dialog_visibility") }

    internal val _rateDialogState = MutableLiveData<Boolean>()
    val rateDialogState: LiveData<Boolean> = _rateDialogState

    internal val _permissionDenied = MutableLiveData<Boolean>()
    val permissionDenied: LiveData<Boolean> = _permissionDenied

    init {
        // Save the scan time in the background.
        viewModelScope.launch(Dispatchers.IO) { saveScanTime() }
    }

    /**
     * On API 33+, a reported grant that the system doesn't confirm raises permissionDenied and
     * saves nothing; in every other case isGranted, whether true or false, is persisted on IO.
     */
    fun onNotificationPermissionResult(isGranted: Boolean) {
        if (isGranted && Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            _permissionDenied.value = true
            return
        }
        viewModelScope.launch(Dispatchers.IO) { saveNotificationFlag(isGranted) }
    }
}
