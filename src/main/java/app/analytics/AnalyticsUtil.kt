/*
 * Wraps Firebase Analytics for the app. Events go straight to Firebase. User properties go to
 * Firebase and also to an in-memory map and the "analytics" DataStore, which getUserProperty reads
 * back in that order. The last constructed instance is kept in the companion, so applyConsent can
 * reach Firebase without holding one. TrackScreen and LocalAnalyticsUtil let composables log
 * through the instance the activity provides.
 */
package app.analytics

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.datastore.preferences.core.stringPreferencesKey
import app.campaign.AppDataStores
import app.campaign.DataStoreHelper
import com.google.firebase.analytics.FirebaseAnalytics
import ee.evralor.security.MainApplication
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Sends events and user properties to Firebase Analytics. User properties are also kept in the
 * "analytics" DataStore, so the app can read back what it last set (Firebase cannot be asked).
 */
class AnalyticsUtil(
    context: MainApplication,
    private val dataStoreHelper: DataStoreHelper
) {
    /**
     * getInstance returns the process-wide Firebase Analytics object, so several AnalyticsUtil
     * instances all log to the same place.
     */
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    private val dataStore = AppDataStores.getAnalyticsDataStore2(context)
    /**
     * SupervisorJob keeps one failed store write from cancelling the scope and every write after
     * it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // What was set in this process, so a read right after a write sees it before the store does.
    private val userProperties = ConcurrentHashMap<String, String>()

    init {
        // A later instance replaces an earlier one here.
        lastFirebaseAnalytics = firebaseAnalytics
    }

    /**
     * Logs the event name. params may be null, a String (sent as "message"), a Map of strings or
     * a Bundle.
     */
    fun logEvent(name: String, params: Any?) {
        firebaseAnalytics.logEvent(name, toBundle(params))
    }

    /** Logs the event name with params and the kind of element that caused it, such as "Button". */
    fun logEvent(name: String, params: Map<String, String>?, type: String) {
        // A null params map still yields a bundle, because "type" must be sent. A param named
        // "type" is overwritten by it.
        val bundle = toBundle(params) ?: Bundle()
        bundle.putString("type", type)
        firebaseAnalytics.logEvent(name, bundle)
    }

    /** Logs what happened to the after-scan promotion dialog; params say which dialog and action. */
    fun track(params: Map<String, String>) {
        logEvent("promotion_dialog", params)
    }

    /** A click on the element tagged tag. */
    fun logClick(tag: String) {
        // Example: logClick("scan_start") logs the event "scan_start" with type "Button".
        logEvent(tag, null, "Button")
    }

    fun trackPaywallOpen() {
        logEvent("paywall_open", null)
    }

    /** Turns Firebase Analytics collection on or off. */
    fun setDataCollectionEnabled(enabled: Boolean) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)
    }

    /** Sets the property in Firebase and stores it; a null value clears it. */
    fun setUserProperty(name: String, value: String?) {
        // Firebase is told at once, and the map is updated before the store write is launched.
        // Reads in this process therefore see the new value even before the write finishes.
        firebaseAnalytics.setUserProperty(name, value)
        val key = stringPreferencesKey(name)
        if (value == null) {
            userProperties.remove(name)
        } else {
            userProperties[name] = value
        }
        // The store write runs on the IO scope, so this method returns without waiting for it.
        scope.launch {
            if (value == null) {
                dataStore.updateData { it.toMutablePreferences().apply { remove(key) } }
            } else {
                dataStoreHelper.writeKey(dataStore, key, value)
            }
        }
    }

    /** The value last set for name, or null when none was. */
    suspend fun getUserProperty(name: String): String? =
        userProperties[name] ?: dataStoreHelper.observeKey(dataStore, stringPreferencesKey(name)).first()

    /** Adds one to the "scan_count" user property. */
    suspend fun increaseScanCount() {
        // Example: a stored "4" becomes "5". A missing property, or a value that is not a number
        // such as "x", counts as 0 and becomes "1".
        val count = getUserProperty("scan_count")?.toIntOrNull() ?: 0
        setUserProperty("scan_count", (count + 1).toString())
    }

    /** Records the size of the last scan as user properties. */
    fun logLastScanStats(appsScanned: Int, filesScanned: Int) {
        // Counts are stored as decimal strings, because user properties are strings.
        setUserProperty("last_scan_apps_scanned", appsScanned.toString())
        setUserProperty("last_scan_files_scanned", filesScanned.toString())
    }

    /**
     * Example: mapOf("a" to 1) becomes a bundle with "a" = "1", and a plain 42 is sent as
     * "message" = "42". A Bundle passes through as the same object.
     */
    private fun toBundle(params: Any?): Bundle? = when (params) {
        null -> null
        is Bundle -> params
        is String -> Bundle().apply { putString("message", params) }
        is Map<*, *> -> Bundle().apply {
            // A null value in the map is stored as a null string under its key.
            params.forEach { (key, value) -> putString(key.toString(), value?.toString()) }
        }
        else -> Bundle().apply { putString("message", params.toString()) }
    }

    companion object {
        /**
         * Volatile, so a value written by one thread is seen by applyConsent running on another.
         */
        @Volatile
        private var lastFirebaseAnalytics: FirebaseAnalytics? = null

        /**
         * Grants or denies analytics and ad storage in Firebase's consent settings. Does nothing
         * before the first AnalyticsUtil exists.
         */
        fun applyConsent(enabled: Boolean) {
            // One switch grants or denies all four consent types together.
            val status = if (enabled) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
            lastFirebaseAnalytics?.setConsent(
                mapOf(
                    FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to status,
                    FirebaseAnalytics.ConsentType.AD_STORAGE to status,
                    FirebaseAnalytics.ConsentType.AD_USER_DATA to status,
                    FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to status,
                )
            )
        }
    }
}

/** Logs a screen view of screenName, with params, when it enters the composition. */
@Composable
fun TrackScreen(screenName: String, params: Map<String, String>? = null) {
    val analytics = LocalAnalyticsUtil.current
    // Keyed on screenName, so the view is logged once per entry and again only when the name
    // changes, not when params change.
    LaunchedEffect(screenName) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        params?.forEach { (key, value) -> bundle.putString(key, value) }
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}

/** The activity's AnalyticsUtil, provided by ContentComposer. */
val LocalAnalyticsUtil = staticCompositionLocalOf<AnalyticsUtil> { error("No AnalyticsUtil provided") }
