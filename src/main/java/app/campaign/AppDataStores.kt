/*
 * Keeps one preferences DataStore per file name for the app's settings areas, each created lazily
 * by the preferencesDataStore delegate the first time its Context extension property is read. The
 * delegates live in this single object, so every caller reaches the same DataStore for a given
 * file name. The extension properties are private, so the public getters are the only way to reach
 * a store. Each of the seven stores uses a different file name, so their data never mixes.
 */
package app.campaign

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import ee.evralor.security.MainApplication

/**
 * Holds the app's preferences DataStore instances.
 */
object AppDataStores {
    /**
     * Provides access to the DataStore for Antivirus preferences.
     */
    private val avDataStoreDelegate =
        preferencesDataStore("av_preferences")

    /**
     * Reading this property on any Context goes through the shared delegate, which builds the
     * DataStore from that context's application context on first use and returns the same instance
     * after that.
     */
    private val Context.avDataStore: DataStore<Preferences>
            by avDataStoreDelegate

    /**
     * Provides access to the DataStore for general application preferences.
     */
    private val appDataStoreDelegate =
        preferencesDataStore("app_preferences")

    private val Context.appDataStore: DataStore<Preferences>
            by appDataStoreDelegate

    private val messagingDataStoreDelegate =
        preferencesDataStore("messaging_preferences")

    private val Context.messagingDataStore: DataStore<Preferences>
            by messagingDataStoreDelegate

    private val privacyDataStoreDelegate =
        preferencesDataStore("privacy_preferences")
    private val Context.privacyDataStore: DataStore<Preferences>
            by privacyDataStoreDelegate

    private val breachDataStoreDelegate =
        preferencesDataStore("breach_preferences")
    private val Context.breachDataStore: DataStore<Preferences>
            by breachDataStoreDelegate

    private val securityAuditDataStoreDelegate =
        preferencesDataStore("security_audit_settings")
    private val Context.securityAuditDataStore: DataStore<Preferences>
            by securityAuditDataStoreDelegate

    private val analyticsDataStoreDelegate =
        preferencesDataStore("analytics")
    private val Context.analyticsDataStore: DataStore<Preferences>
            by analyticsDataStoreDelegate

    fun getAvDataStore2(context: Context): DataStore<Preferences> =
        context.avDataStore

    fun getAppDataStore2(context: Context): DataStore<Preferences> =
        context.appDataStore

    fun getPrivacyDataStore2(context: Context): DataStore<Preferences> =
        context.privacyDataStore

    fun getBreachDataStore2(context: Context): DataStore<Preferences> =
        context.breachDataStore

    fun getMessagingDataStore2(context: Context): DataStore<Preferences> =
        context.messagingDataStore

    fun getSecurityAuditDataStore2(context: Context): DataStore<Preferences> =
        context.securityAuditDataStore

    /**
     * Takes MainApplication instead of a plain Context but reads the same kind of Context
     * extension, so the store is built from the application object itself.
     */
    fun getAnalyticsDataStore2(application: MainApplication): DataStore<Preferences> =
        application.analyticsDataStore
}
