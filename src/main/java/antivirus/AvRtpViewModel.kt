/*
 * Holds the real-time protection switch state for the UI and keeps it in step with the settings
 * repository and analytics. On creation it reads the stored flag on an IO coroutine and publishes
 * it through a LiveData. setRtpEnabled writes the repository first and posts only after that call
 * returns, so a throwing write leaves the previous value shown. Errors in both paths are logged
 * and dropped.
 */
package antivirus

import app.analytics.AnalyticsUtil
import android.app.NotificationManager
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.continuation.AvSettingsRepository
import app.settings2.CacheStore
import ee.evralor.security.MainApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AvRtpViewModel(
    private val avSettingsRepository: AvSettingsRepository,
    private val generalSettingsRepository: CacheStore,
    private val analyticsUtil: AnalyticsUtil,
    private val context: MainApplication
) : ViewModel() {

    private val rtpEnabledFlow = MutableLiveData(false)
    val rtpEnabled = rtpEnabledFlow

    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val enabled = avSettingsRepository.getRealTimeFlag()
                // postValue is needed because this runs on the IO dispatcher; setValue off the
                // main thread would throw.
                rtpEnabledFlow.postValue(enabled)
                analyticsUtil.setUserProperty("av_rtp_enabled", enabled.toString())
            } catch (e: Exception) {
                Log.e("AvRtpViewModel", "Error fetching RTP status", e)
            }
        }
    }

    fun isNotificationsEnabled(): Boolean {
        // Gives false when the service is absent or not a NotificationManager.
        return (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.areNotificationsEnabled() ?: false
    }

    fun setRtpEnabled(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                avSettingsRepository.setRealTimeProtection(enabled)
                rtpEnabledFlow.postValue(enabled)
                analyticsUtil.setUserProperty("av_rtp_enabled", enabled.toString())
                // The user property is updated for both directions, but the event is logged only
                // when turning protection on.
                if (enabled) {
                    analyticsUtil.logEvent("av_rtp_enabled", null)
                }
            } catch (e: Exception) {
                Log.e("AvRtpViewModel", "Error setting RTP enabled state", e)
            }
        }
    }

}
