/*
 * Copies legacy SharedPreferences values into Preferences DataStores, then empties the old files.
 * migrate() runs the app, AV and breach passes in that order. Each pass opens one
 * SharedPreferences file and hands each listed key to a typed helper, which writes through
 * DataStoreHelper only when the old key exists; the file is cleared last. The messaging and audit
 * passes are separate entry points, each guarded by its own boolean flag in its target store, so
 * they return early once that flag is set.
 */
package app.settings2

import android.content.SharedPreferences
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.campaign.DataStoreHelper
import app.campaign.appDataStore2
import app.campaign.avDataStore2
import app.campaign.breachDataStore
import app.campaign.messagingDataStore
import app.campaign.securityAuditDataStore
import app.settings3.ConsentKeys
import app.security.SecurityAuditKeys
import ee.evralor.security.MainApplication
import kotlinx.coroutines.flow.first
import prefs.keys.PrefKeys

/**
 * Handles migration of settings from SharedPreferences to DataStore
 * Ensures existing user data is preserved during the upgrade
 */
class SettingsMigration(
    private val context: MainApplication,
    private val dataStoreHelper: DataStoreHelper
) {
    
    /**
     * The stores are read from the application context once, when the object is built, and every
     * migration pass reuses them.
     */
    private val primaryDataStore = context.appDataStore2
    private val secondaryDataStore = context.avDataStore2
    private val breachDataStore: DataStore<Preferences> = context.breachDataStore
    private val messagingDataStore: DataStore<Preferences> = context.messagingDataStore
    private val auditDataStore: DataStore<Preferences> = context.securityAuditDataStore

    /** Set in dataStore by SettingsMigrationTask once migrate() has run. */
    val migrationKey = booleanPreferencesKey("migration_completed")

    /** The app store, which also holds migrationKey. */
    val dataStore: DataStore<Preferences> get() = primaryDataStore
    
    /**
     * Migrates the app, AV and breach SharedPreferences to DataStore
     */
    suspend fun migrate() {
        // The passes run one after another, so an exception in one stops the later ones. Clearing
        // comes last in each pass, so a file whose pass failed keeps its data for the next run.
        migrateAppSettings()
        migrateAvSettings()
        migrateBreachSettings()
    }
    
    /**
     * Migrates data from APP_SETTINGS SharedPreferences to the app DataStore
     */
    suspend fun migrateAppSettings() {
        // MODE_PRIVATE opens the same app-private file the old settings code wrote, so the keys
        // listed below are read from it.
        val sharedPrefs = context.getSharedPreferences("APP_SETTINGS", android.content.Context.MODE_PRIVATE)
        
        // Each helper writes only keys present in the old file, so a setting that was never saved
        // stays unset in DataStore and readers fall back to their own defaults.
        migrateBooleanSetting(sharedPrefs, "NEVER_SHOW_DELETE_CONFIRMATION", ConsentKeys.neverShowDeleteConfirmation, primaryDataStore)
        migrateStringSetting(sharedPrefs, "MESSAGING_TOKEN", ConsentKeys.messagingToken, primaryDataStore)
        migrateStringSetting(sharedPrefs, "INSTALLATION_ID", ConsentKeys.installationId, primaryDataStore)
        migrateBooleanSetting(sharedPrefs, "NO_ADS_OFFER_SHOWN", ConsentKeys.noAdsOfferShown, primaryDataStore)
        migrateBooleanSetting(sharedPrefs, "ADS_DISABLED", ConsentKeys.adsDisabled, primaryDataStore)
        // CONSENT_SETTING_REQUIRED goes to CONSENT_REQUIRED; only CONSENT_GIVEN (below) writes
        // ConsentKeys.consentKey.
        migrateBooleanSetting(sharedPrefs, "CONSENT_SETTING_REQUIRED", ConsentKeys.CONSENT_REQUIRED, primaryDataStore)
        migrateBooleanSetting(sharedPrefs, "LIMITED_ACCESS_BANNER", ConsentKeys.limitedAccessBanner, primaryDataStore)
        migrateLongSetting(sharedPrefs, "LAST_SCAN_TIME", ConsentKeys.lastScanTime, primaryDataStore)
        migrateIntSetting(sharedPrefs, "LAST_KNOWN_IMAGE_COUNT", ConsentKeys.lastKnownImageCount, primaryDataStore)
        migrateBooleanSetting(sharedPrefs, "NOTIFICATION_SETTING_POPUP", ConsentKeys.notificationSettingPopup, primaryDataStore)
        migrateBooleanSetting(sharedPrefs, "IS_INITIAL_STARTUP", ConsentKeys.isInitialStartup, primaryDataStore)
        migrateBooleanSetting(sharedPrefs, "INITIAL_CONSENT_REQUEST", ConsentKeys.initialConsentRequest, primaryDataStore)
        migrateStringSetting(sharedPrefs, "MATCH_PRECISION", ConsentKeys.matchPrecision, primaryDataStore)
        migrateBooleanSetting(sharedPrefs, "IS_ONE_SCAN_COMPLETED", ConsentKeys.isOneScanCompleted, primaryDataStore)
        migrateStringSetting(sharedPrefs, "COLOR_MATCH_OPTION", ConsentKeys.colorMatchOption, primaryDataStore)
        migrateStringSetting(sharedPrefs, "COMPARISON_TIMEFRAME", ConsentKeys.comparisonTimeframe, primaryDataStore)
        migrateBooleanSetting(sharedPrefs, "FEEDBACK_POPUP", ConsentKeys.feedbackPopup, primaryDataStore)
        migrateStringSetting(sharedPrefs, "DND_START", ConsentKeys.dndStart, primaryDataStore)
        migrateStringSetting(sharedPrefs, "DND_END", ConsentKeys.dndEnd, primaryDataStore)
        migrateBooleanSetting(sharedPrefs, "ANALYTICS_PERFORMANCE", ConsentKeys.analyticsPerformance, primaryDataStore)
        migrateBooleanSetting(sharedPrefs, "JUNK_FILES", ConsentKeys.junkFiles, primaryDataStore)
        migrateLongSetting(sharedPrefs, "LAST_FULL_SCREEN_AD_SHOWN_TIME", ConsentKeys.lastFullScreenAdShownTime, primaryDataStore)
        migrateBooleanSetting(sharedPrefs, "CONSENT_GIVEN", ConsentKeys.consentKey, primaryDataStore)
        migrateBooleanSetting(sharedPrefs, "BREACH_ONBOARDING_SEEN", ConsentKeys.breachOnboardingSeen, primaryDataStore)
        migrateBooleanSetting(sharedPrefs, "ONBOARDING_SCAN_DONE", ConsentKeys.onboardingScanDone, primaryDataStore)
        migrateBooleanSetting(sharedPrefs, "ONBOARDING_PAYWALL_DONE", ConsentKeys.onboardingPaywallDone, primaryDataStore)
        migrateBooleanSetting(sharedPrefs, "TERMS_OF_SERVICE_ACCEPTED", ConsentKeys.termsOfServiceAccepted, primaryDataStore)
        
        // Clear the old SharedPreferences after successful migration
        sharedPrefs.edit().clear().apply()
    }
    
    /**
     * Migrates data from AV_SETTINGS SharedPreferences to the AV DataStore
     */
    suspend fun migrateAvSettings() {
        val sharedPrefs = context.getSharedPreferences("AV_SETTINGS", android.content.Context.MODE_PRIVATE)
        
        // For example, if AV_SETTINGS holds scan_count=3 and no rtp_enabled, this pass writes
        // scanCount=3 and leaves rtpEnabled absent.
        migrateStringSetting(sharedPrefs, "last_scan_date", PrefKeys.lastScanDate, secondaryDataStore)
        migrateIntSetting(sharedPrefs, "scan_count", PrefKeys.scanCount, secondaryDataStore)
        migrateBooleanSetting(sharedPrefs, "rtp_enabled", PrefKeys.rtpEnabled, secondaryDataStore)
        migrateBooleanSetting(sharedPrefs, "user_consent", PrefKeys.userConsent, secondaryDataStore)
        
        // Clearing after the copies makes a second run write nothing, because contains() is then
        // false for every key. apply() queues the disk write without waiting for it.
        sharedPrefs.edit().clear().apply()
    }
    
    /**
     * Migrates data from BREACH_SETTINGS SharedPreferences to breachDataStore
     */
    suspend fun migrateBreachSettings() {
        val sharedPrefs = context.getSharedPreferences("BREACH_SETTINGS", android.content.Context.MODE_PRIVATE)
        
        // The consent flag and the email set both go to breachDataStore; the set needs its own
        // helper because DataStore keeps Set<String> under a separate key type.
        migrateBooleanSetting(sharedPrefs, "KEY_USER_CONSENT", app.settings3.ConsentKeys.keyUserConsent, breachDataStore)
        migrateStringSetSetting(sharedPrefs, "KEY_EMAILS", app.settings3.ConsentKeys.keyEmails, breachDataStore)
        
        sharedPrefs.edit().clear().apply()
    }
    
    /**
     * Migrates FCM token data from messaging_prefs SharedPreferences to messagingDataStore
     */
    suspend fun migrateMessagingToken() {
        // Check if migration has already been completed
        if (dataStoreHelper.observeKeyWithDefault(messagingDataStore, FcmTokenStore.migratedKey, false).first()) {
            // The flag is stored in messagingDataStore, the same store the token is copied into.
            return
        }
        
        val sharedPrefs = context.getSharedPreferences("messaging_prefs", android.content.Context.MODE_PRIVATE)
        
        // The token and sent flag are copied before the old file is cleared and before migratedKey
        // is written. If the process stops after the clear but before the flag is written, the
        // next call finds an empty file and only sets the flag.
        migrateStringSetting(sharedPrefs, "fcm_token", FcmTokenStore.tokenKey, messagingDataStore)
        migrateBooleanSetting(sharedPrefs, "fcm_token_sent", FcmTokenStore.tokenSentKey, messagingDataStore)
        
        // Clear the old SharedPreferences after successful migration
        sharedPrefs.edit().clear().apply()
        
        // Mark migration as completed
        dataStoreHelper.writeKey(messagingDataStore, FcmTokenStore.migratedKey, true)
    }
    
    /**
     * Migrates the audit enabled setting from the app DataStore to the security audit DataStore
     */
    suspend fun migrateAuditSettings() {

        
        // The flag is read once with first(). Once it is true, the value is never copied again,
        // even if auditEnabled in the app store changes later.
        if (dataStoreHelper.observeKeyWithDefault(auditDataStore, SecurityAuditKeys.migrated, false).first())
            return

        try {
            // A missing auditEnabled reads as false, so a user who never set it gets
            // SecurityAuditKeys.enabled = false.
            val oldAuditEnabled = dataStoreHelper.observeKeyWithDefault(primaryDataStore, ConsentKeys.auditEnabled, false).first()
            
            dataStoreHelper.writeKey(auditDataStore, SecurityAuditKeys.enabled, oldAuditEnabled)
            
            // The migrated flag is written only after enabled, so a failure on the first write
            // leaves the flag unset and the next call retries the copy.
            dataStoreHelper.writeKey(auditDataStore, SecurityAuditKeys.migrated, true)

            context.appDataStore2.edit {  }
        } catch (e: Exception) {
            // Errors are logged and swallowed, so callers cannot tell whether the copy happened.
            Log.e("SettingsMigration", "Failed to migrate security audit settings", e)
        }
    }
    
    /**
     * Helper function to migrate boolean setting
     */
    suspend fun migrateBooleanSetting(
        sharedPrefs: SharedPreferences,
        oldKey: String,
        newKey: Preferences.Key<Boolean>,
        dataStore: DataStore<Preferences>
    ) {
        // The contains() guard means the false default below is never written for an absent key.
        // getBoolean throws ClassCastException if the value under oldKey is not a boolean, which
        // ends the whole pass before its file is cleared.
        if (sharedPrefs.contains(oldKey)) {
            val value = sharedPrefs.getBoolean(oldKey, false)
            dataStoreHelper.writeKey(dataStore, newKey, value)

        }
    }
    
    /**
     * Helper function to migrate integer setting
     */
    suspend fun migrateIntSetting(
        sharedPrefs: SharedPreferences,
        oldKey: String,
        newKey: Preferences.Key<Int>,
        dataStore: DataStore<Preferences>
    ) {
        if (sharedPrefs.contains(oldKey)) {
            // Because of the contains() check, the stored int is read rather than the 0 default; a
            // value of another type makes getInt throw.
            val value = sharedPrefs.getInt(oldKey, 0)
            dataStoreHelper.writeKey(dataStore, newKey, value)
        }
    }
    
    /**
     * Helper function to migrate long setting
     */
    suspend fun migrateLongSetting(
        sharedPrefs: SharedPreferences,
        oldKey: String,
        newKey: Preferences.Key<Long>,
        dataStore: DataStore<Preferences>
    ) {
        if (sharedPrefs.contains(oldKey)) {
            // LAST_SCAN_TIME and LAST_FULL_SCREEN_AD_SHOWN_TIME go through this helper, so they
            // must have been stored as longs, or getLong throws.
            val value = sharedPrefs.getLong(oldKey, 0L)
            dataStoreHelper.writeKey(dataStore, newKey, value)
        }
    }
    
    /**
     * Helper function to migrate string setting
     */
    suspend fun migrateStringSetting(
        sharedPrefs: SharedPreferences,
        oldKey: String,
        newKey: Preferences.Key<String>,
        dataStore: DataStore<Preferences>
    ) {
        if (sharedPrefs.contains(oldKey)) {
            // The elvis fallback turns a null result into an empty string, because the DataStore
            // key holds a non-null String.
            val value = sharedPrefs.getString(oldKey, "") ?: ""
            dataStoreHelper.writeKey(dataStore, newKey, value)
        }
    }
    
    /**
     * Helper function to migrate string set setting
     */
    suspend fun migrateStringSetSetting(
        sharedPrefs: SharedPreferences,
        oldKey: String,
        newKey: Preferences.Key<Set<String>>,
        dataStore: DataStore<Preferences>
    ) {
        if (sharedPrefs.contains(oldKey)) {
            // The whole set is passed to one writeKey call, so every entry under KEY_EMAILS
            // carries over together.
            val value = sharedPrefs.getStringSet(oldKey, emptySet()) ?: emptySet()
            dataStoreHelper.writeKey(dataStore, newKey, value)

        }
    }
}
