/*
 * Asks the server to delete the account for the current user id. On a "success" status it turns
 * off analytics and app-event collection, denies all four consent types, restricts ad requests and
 * clears local campaign and breach-email data. UI callbacks run on the main thread, and any
 * exception is logged and reported instead of propagating.
 */
package app.settings

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.ads.AdManager
import com.facebook.FacebookSdk
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.analytics.FirebaseAnalytics
import ee.evralor.security.service.network.model.AccountDeletionRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun SettingsViewModel.DeleteUserDataWork() {
    try {
        val userId = mutableUserId.value
        // This runs before the null check, so app events are initialized even when there is no
        // user id and nothing is deleted.
        facebookActivationTracker.initializeAppEvents()

        if (userId == null) return

        val request = AccountDeletionRequest(installationId = userId)
        val response = deviceNetworkService.deleteAccount(request)

        // Any status other than exactly "success" counts as failure, and collection settings and
        // local data stay as they were.
        if (response.status != "success") {
            withContext(Dispatchers.Main) {
                dataDeletionFailedCoroutine(response)
            }
            return
        }

        // Disable collection
        analyticsUtil.setDataCollectionEnabled(false)
        analyticsUtil.firebaseAnalytics.setAnalyticsCollectionEnabled(false)
        FacebookSdk.setAutoLogAppEventsEnabled(false)

        val consentUpdate = mapOf(
            FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to FirebaseAnalytics.ConsentStatus.DENIED,
            FirebaseAnalytics.ConsentType.AD_STORAGE to FirebaseAnalytics.ConsentStatus.DENIED,
            FirebaseAnalytics.ConsentType.AD_USER_DATA to FirebaseAnalytics.ConsentStatus.DENIED,
            FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to FirebaseAnalytics.ConsentStatus.DENIED
        )
        
        consentUpdate.toString()

        analyticsUtil.firebaseAnalytics.setConsent(consentUpdate)

        // This runs in its own coroutine, so this function does not wait for it and does not catch
        // its exceptions.
        viewModelScope.launch(Dispatchers.IO) { ReportScreenViewWork(false) }

        // The values 1 mark requests as child-directed and under the age of consent, and the
        // content rating is capped at G.
        val config = RequestConfiguration.Builder()
            .setTagForChildDirectedTreatment(1)
            .setMaxAdContentRating("G")
            .setTagForUnderAgeOfConsent(1)
            .setTestDeviceIds(AdManager.testDeviceHashes)
            .build()
        
        MobileAds.setRequestConfiguration(config)

        repo.setCampaignId(null)
        breachEmailRepository.clearLocalEmails()

        // This is reached only when every step above completes without throwing.
        withContext(Dispatchers.Main) {
            dataClearedMessageCoroutine()
        }
    } catch (e: Exception) {
        Log.e("SettingsViewModel", "Error deleting user data", e)
        withContext(Dispatchers.Main) {
            dataDeletionErrorCoroutine(e)
        }
    }
}
