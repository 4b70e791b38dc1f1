/*
 * Keeps the app's settings, consent choices, campaign attribution, premium state and permission
 * flags in one Preferences DataStore. It offers them as one-shot suspend reads, as Flows and as
 * LiveData. Each setter has a matching reader on the same ConsentKeys entry. Enum settings are
 * saved by constant name and parsed back with valueOf, and an empty value means the default.
 * Consent changes are also passed to the analytics SDKs, and the notification setting schedules or
 * cancels a WorkManager job. Building the class starts a migration task in the background.
 */
package app.settings2

import app.analytics.AnalyticsUtil
import app.campaign.AppDataStores
import app.campaign.DataStoreHelper
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.preferences.AccuracyLevel
import app.preferences.CacheInfo
import app.settings3.ConsentKeys
import app.preferences.LocationPrecision
import com.facebook.FacebookSdk
import ee.evralor.security.MainApplication
import ee.evralor.security.features.settings.workers.NotificationWorker
import ee.evralor.security.utils.CampaignInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit

class SettingsRepo(
    private val context: MainApplication,
    private val dataStoreHelper: DataStoreHelper,
    val tracker: SettingsMigration,
    private val analytics: AnalyticsUtil
) {

    /**
     * Every read and write in this class goes through this single store, so keys from different
     * features share one file.
     */
    val dataStore: DataStore<Preferences> = AppDataStores.getAppDataStore2(context)

    /**
     * asLiveData only collects while the LiveData has an active observer, and it holds false until
     * the key is written.
     */
    val analyticsEnabledState: LiveData<Boolean> =
        dataStoreHelper.observeKeyWithDefault(dataStore, ConsentKeys.collectionEnabled, false).asLiveData()

    /**
     * first() takes the value stored now rather than following changes; isAdsEnabled gives the
     * same key as a Flow.
     */
    suspend fun getAdsEnabled(): Boolean =
        dataStoreHelper.observeKeyWithDefault(dataStore, ConsentKeys.adsEnabled, false).first()

    // Returns null when none of the campaign parameters has been stored
    suspend fun collectCampaignParams(): CampaignInfo? {
        // Each key is read once, one after another, so a write that lands between these reads can
        // give a mix of old and new values.
        val campaign = dataStoreHelper.observeKey(dataStore, ConsentKeys.campaign).first()
        val source = dataStoreHelper.observeKey(dataStore, ConsentKeys.source).first()
        val medium = dataStoreHelper.observeKey(dataStore, ConsentKeys.medium).first()
        val adGroup = dataStoreHelper.observeKey(dataStore, ConsentKeys.adGroup).first()
        val creative = dataStoreHelper.observeKey(dataStore, ConsentKeys.creative).first()
        val ad = dataStoreHelper.observeKey(dataStore, ConsentKeys.ad).first()
        val keyword = dataStoreHelper.observeKey(dataStore, ConsentKeys.keyword).first()
        val gclid = dataStoreHelper.observeKey(dataStore, ConsentKeys.gclid).first()
        val fbAdObjective = dataStoreHelper.observeKey(dataStore, ConsentKeys.fbAdObjective).first()
        val fbPlatform = dataStoreHelper.observeKey(dataStore, ConsentKeys.fbPlatform).first()
        val fbPosition = dataStoreHelper.observeKey(dataStore, ConsentKeys.fbPosition).first()

        // The map is only used for the any-check below; CampaignInfo is built from the locals. For
        // example, if only gclid was stored, the result has gclid set and the other ten fields
        // null.
        val params = mapOf(
            Pair(ConsentKeys.campaign, campaign),
            Pair(ConsentKeys.source, source),
            Pair(ConsentKeys.medium, medium),
            Pair(ConsentKeys.adGroup, adGroup),
            Pair(ConsentKeys.creative, creative),
            Pair(ConsentKeys.ad, ad),
            Pair(ConsentKeys.keyword, keyword),
            Pair(ConsentKeys.gclid, gclid),
            Pair(ConsentKeys.fbAdObjective, fbAdObjective),
            Pair(ConsentKeys.fbPlatform, fbPlatform),
            Pair(ConsentKeys.fbPosition, fbPosition)
        )

        return if (params.any { it.value != null }) {
            CampaignInfo(
                campaign = campaign,
                source = source,
                medium = medium,
                adGroup = adGroup,
                creative = creative,
                ad = ad,
                keyword = keyword,
                gclid = gclid,
                fbAdObjective = fbAdObjective,
                fbPlatform = fbPlatform,
                fbPosition = fbPosition,
            )
        } else null
    }

    /**
     * An empty default means nothing is stored yet, which gives Precise. Otherwise the name
     * written by saveLocationPrecision goes to valueOf, which throws if the stored string names no
     * constant.
     */
    suspend fun getPrecisionMode(): LocationPrecision =
        dataStoreHelper.observeKeyWithDefault(dataStore, ConsentKeys.precisionMode, "")
            .first().takeIf { it.isNotEmpty() }
            ?.let { LocationPrecision.valueOf(it) }
            ?: LocationPrecision.Precise

    /**
     * Same pattern as getPrecisionMode: no value gives OneDay, and a stored name comes from
     * saveRetentionPeriod.
     */
    suspend fun getResetInterval(): CacheInfo =
        dataStoreHelper.observeKeyWithDefault(dataStore, ConsentKeys.resetInterval, "")
            .first().takeIf { it.isNotEmpty() }
            ?.let { CacheInfo.valueOf(it) }
            ?: CacheInfo.OneDay

    fun observeFlag(): Flow<Boolean> =
        dataStoreHelper.observeKeyWithDefault(dataStore, ConsentKeys.onboardingCompleted, false)

    suspend fun getStringSetting(): String =
        dataStoreHelper.observeKeyWithDefault(dataStore, ConsentKeys.stringSetting, "").first()

    /**
     * Unset gives Average; the stored name comes from saveAverageSetting.
     */
    suspend fun getAggregationMode(): AccuracyLevel =
        dataStoreHelper.observeKeyWithDefault(dataStore, ConsentKeys.aggregationMode, "").first().takeIf { it.isNotEmpty() }
            ?.let { AccuracyLevel.valueOf(it) }
            ?: AccuracyLevel.Average

    /**
     * runBlocking holds the calling thread until the read finishes, so a call from the main thread
     * blocks it for the duration of a DataStore read.
     */
    fun hasPermission(permission: String): Boolean = runBlocking {
        KeyFlagReader(this@SettingsRepo, permission).run()
    }

    fun observeDebugMode(): Flow<Boolean> =
        dataStoreHelper.observeKeyWithDefault(dataStore, ConsentKeys.debugMode, false)

    suspend fun setCollectionEnabled(enabled: Boolean) {
        dataStoreHelper.writeKey(dataStore, ConsentKeys.collectionEnabled, enabled)
    }

    /**
     * The value goes to the adsEnabled key, not collectionEnabled, and it is saved before the SDKs
     * are told. The same flag then turns Firebase collection, Facebook automatic event logging and
     * AnalyticsUtil consent on or off together.
     */
    suspend fun applyAnalyticsConsent(enabled: Boolean, source: String) {
        dataStoreHelper.writeKey(dataStore, ConsentKeys.adsEnabled, enabled)
        analytics.firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)
        FacebookSdk.setAutoLogAppEventsEnabled(enabled)
        AnalyticsUtil.applyConsent(enabled)
    }

    suspend fun setOnboardingCompleted() {
        dataStoreHelper.writeKey(dataStore, ConsentKeys.onboardingCompleted, true)
    }

    /**
     * A null id removes the key instead of storing a value, so readers of campaignId see it as
     * unset again.
     */
    suspend fun setCampaignId(id: String?) {
        if (id == null) {
            dataStore.edit { it.remove(ConsentKeys.campaignId) }
        } else {
            dataStoreHelper.writeKey(dataStore, ConsentKeys.campaignId, id)
        }
    }

    /**
     * The preference is written first, and then the job is scheduled or cancelled to match it.
     */
    suspend fun updateNotificationWorker(enabled: Boolean) {
        dataStoreHelper.writeKey(dataStore, ConsentKeys.notificationsEnabled, enabled)
        if (enabled) {
            // This is a one-shot job with no constraints that starts after a one-minute delay.
            val request = OneTimeWorkRequest.Builder(NotificationWorker::class.java)
                .addTag("NOTIFICATION_WORKER")
                .setInitialDelay(1L, TimeUnit.MINUTES)
                .setConstraints(Constraints.NONE)
                .build()
            // REPLACE under the unique name means that enabling again cancels any pending job and
            // restarts the one-minute delay.
            WorkManager.getInstance(context)
                .enqueueUniqueWork("NotificationWorker", ExistingWorkPolicy.REPLACE, request)
        } else {
            // Cancelling uses the tag rather than the unique name, so it also stops any other work
            // carrying that tag.
            WorkManager.getInstance(context).cancelAllWorkByTag("NOTIFICATION_WORKER")
        }
    }

    /**
     * Writes all eleven fields through writeStringIfNotEmpty, under the same keys that
     * collectCampaignParams reads back.
     */
    suspend fun saveCampaignInfo(info: CampaignInfo) {
        dataStoreHelper.writeStringIfNotEmpty(dataStore, ConsentKeys.campaign, info.campaign)
        dataStoreHelper.writeStringIfNotEmpty(dataStore, ConsentKeys.source, info.source)
        dataStoreHelper.writeStringIfNotEmpty(dataStore, ConsentKeys.medium, info.medium)
        dataStoreHelper.writeStringIfNotEmpty(dataStore, ConsentKeys.adGroup, info.adGroup)
        dataStoreHelper.writeStringIfNotEmpty(dataStore, ConsentKeys.creative, info.creative)
        dataStoreHelper.writeStringIfNotEmpty(dataStore, ConsentKeys.ad, info.ad)
        dataStoreHelper.writeStringIfNotEmpty(dataStore, ConsentKeys.keyword, info.keyword)
        dataStoreHelper.writeStringIfNotEmpty(dataStore, ConsentKeys.gclid, info.gclid)
        dataStoreHelper.writeStringIfNotEmpty(dataStore, ConsentKeys.fbAdObjective, info.fbAdObjective)
        dataStoreHelper.writeStringIfNotEmpty(dataStore, ConsentKeys.fbPlatform, info.fbPlatform)
        dataStoreHelper.writeStringIfNotEmpty(dataStore, ConsentKeys.fbPosition, info.fbPosition)
    }

    /**
     * Whether the user has premium, as the purchase and restore flows last stored it; false until
     * they have.
     */
    fun observePremium(): Flow<Boolean> =
        dataStoreHelper.observeKeyWithDefault(dataStore, ConsentKeys.premiumActive, false)

    /**
     * Built once from observePremium; like analyticsEnabledState, it only collects while it is
     * observed.
     */
    val isPremium: LiveData<Boolean> = observePremium().asLiveData()

    suspend fun setPremiumActive(active: Boolean) {
        dataStoreHelper.writeKey(dataStore, ConsentKeys.premiumActive, active)
    }

    /** The RevenueCat app user id stored by SyncUserFlow, or null before it has run. */
    suspend fun getUserId(): String? = dataStoreHelper.observeKey(dataStore, ConsentKeys.APP_USER_ID).first()

    /** "" when no installation id has been stored. */
    suspend fun installationId(): String =
        dataStoreHelper.observeKeyWithDefault(dataStore, ConsentKeys.installationId, "").first()

    /** Remembers that permission has been asked for; hasPermission reads it back. */
    suspend fun setPermissionRequested(permission: String) {
        KeyFlagSetter(this, permission).run()
    }

    /** Flow of the ads consent that getAdsEnabled reads once. */
    fun isAdsEnabled(): Flow<Boolean> =
        dataStoreHelper.observeKeyWithDefault(dataStore, ConsentKeys.adsEnabled, false)

    /**
     * Defaults to false, so terms count as not accepted until the key is written.
     */
    fun termsAccepted(): Flow<Boolean> =
        dataStoreHelper.observeKeyWithDefault(dataStore, ConsentKeys.termsOfServiceAccepted, false)

    /**
     * Whether protection may be offered again after a reboot or an update (BootRestartHandler);
     * unset reads as true, as SaveSettingFlagWork reads it.
     */
    fun bootActions(): Flow<Boolean> =
        dataStoreHelper.observeKeyWithDefault(dataStore, ConsentKeys.SETTING_FLAG, true)

    /** After a rating or feedback has been sent, the rate dialog is not offered again. */
    suspend fun markReviewHandled() {
        // Only true is ever written here; nothing in this class clears the key.
        dataStoreHelper.writeKey(dataStore, ConsentKeys.rateDialogAskedKey, true)
    }

    /**
     * Both strings are stored as given with no format check, as two separate writes, start before
     * end.
     */
    suspend fun saveDateRange(start: String, end: String) {
        dataStoreHelper.writeKey(dataStore, ConsentKeys.dndStart, start)
        dataStoreHelper.writeKey(dataStore, ConsentKeys.dndEnd, end)
    }

    /**
     * The enum name is stored so that getAggregationMode can rebuild it with valueOf; renaming a
     * constant leaves older stored values unparseable.
     */
    suspend fun saveAverageSetting(level: AccuracyLevel) {
        dataStoreHelper.writeKey(dataStore, ConsentKeys.aggregationMode, level.name)
    }

    suspend fun saveRetentionPeriod(interval: CacheInfo) {
        dataStoreHelper.writeKey(dataStore, ConsentKeys.resetInterval, interval.name)
    }

    suspend fun saveLocationPrecision(precision: LocationPrecision) {
        dataStoreHelper.writeKey(dataStore, ConsentKeys.precisionMode, precision.name)
    }

    /**
     * Runs after the property initializers above, so dataStore and the LiveData fields already
     * exist when the task starts.
     */
    init {

        // The scope is launched and never kept or cancelled. The constructor does not wait for the
        // migration, so it can still be running when the first reads happen.
        CoroutineScope(Dispatchers.IO).launch {
            SettingsMigrationTask(tracker).run()
        }
    }
}
