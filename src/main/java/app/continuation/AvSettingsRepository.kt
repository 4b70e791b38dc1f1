/*
 * Reads and writes antivirus settings in one preferences store: the suspend getters take the first
 * value of a key's flow, using a default when the key is absent, and the setters go through
 * DataStoreHelper.writeKey. Both dataStore and store are visible outside the class, so helpers
 * such as ScanCountUpdater write to the same store. Construction starts a background consent check
 * that may run a settings migration, and toggling real-time protection starts or stops its
 * service.
 */
package app.continuation

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.campaign.AppDataStores
import app.campaign.DataStoreHelper
import app.campaign.observeKey
import app.campaign.observeKeyWithDefault
import app.scan3.ScanMode
import androidx.datastore.preferences.core.stringPreferencesKey
import app.settings2.SettingsMigration
import ee.evralor.security.MainApplication
import ee.evralor.security.features.av.services.AvRealTimeProtectionService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import prefs.keys.PrefKeys

class AvSettingsRepository(
    private val context: MainApplication,
    val store: DataStoreHelper,
    private val scheduler: SettingsMigration
) {

    internal val dataStore = AppDataStores.getAvDataStore2(context)

    /**
     * Reads rtpEnabled once, returning false when nothing is stored; getRealTimeEnabled below
     * reads userConsent instead.
     */
    suspend fun getRealTimeFlag(): Boolean {
        return dataStore.observeKeyWithDefault(
            PrefKeys.rtpEnabled,
            false
        ).first()
    }

    suspend fun getRealTimeEnabled(): Boolean {
        return dataStore.observeKeyWithDefault(
            PrefKeys.userConsent,
            false
        ).first()
    }

    /**
     * Returns avPremiumPromotionCount, or 0 when it is absent; ScanCountUpdater increments this
     * key, not PrefKeys.scanCount.
     */
    suspend fun getScanCount(): Int {
        return dataStore.observeKeyWithDefault(
            PrefKeys.avPremiumPromotionCount,
            0
        ) .first()
    }

    /**
     * Built once at construction from userConsent, while realTimeFlow follows rtpEnabled; both
     * emit false until a value is stored.
     */
    val realTimeLiveData: LiveData<Boolean> =
        dataStore.observeKeyWithDefault(PrefKeys.userConsent, false)
            .asLiveData()

    val realTimeFlow = dataStore.observeKeyWithDefault(PrefKeys.rtpEnabled, false)

    /**
     * The scan left pending in the AV store: its type, read back by the scan screen's view model
     * (startPendingStateLoader). The store keeps no scan type under any other key, so with nothing
     * stored under pending_scan_type the type is null and the view model keeps its saved one.
     */
    fun getPendingActions(): Flow<PendingScanAction> =
        dataStore.observeKey(pendingScanType).map { name ->
            PendingScanAction(ScanMode.entries.firstOrNull { it.name == name })
        }

    /** A pending scan as the AV store holds it; scanType is null when none was stored. */
    data class PendingScanAction(val scanType: ScanMode?)

    private val pendingScanType = stringPreferencesKey("pending_scan_type")

    suspend fun updateScanCountForTrial(count: Int) {
        store.writeKey(dataStore, PrefKeys.avPremiumPromotionCount, count)
    }

    /**
     * Runs on every construction in its own IO scope, so the constructor returns before the
     * consent read finishes; migrateAvSettings is called only when userConsent is true.
     */
    init {
        CoroutineScope(Dispatchers.IO)
            .launch {
                if (getRealTimeEnabled()) {
                    scheduler.migrateAvSettings()
                }
            }

    }

    /**
     * Reads PrefKeys.scanCount and then writes it back plus one as two separate steps: a stored 4
     * becomes 5, and an absent key counts as 0 and becomes 1.
     */
    suspend fun incrementScanCount() {
        val currentCount = dataStore.observeKeyWithDefault(
            PrefKeys.scanCount,
            0
        ).first()
        store.writeKey(
            dataStore,
            PrefKeys.scanCount,
            currentCount + 1
        )
    }

    suspend fun setTimerDuration(timerDuration: Long) {
        store.writeKey(
            dataStore,
            PrefKeys.lastFreeScanTimestamp,
            timerDuration
        )
    }

    /**
     * The flag write finishes before the service is touched; true starts
     * AvRealTimeProtectionService as a foreground service, and false stops it.
     */
    suspend fun setRealTimeProtection(enabled: Boolean) {
        store.writeKey(
            dataStore,
            PrefKeys.rtpEnabled,
            enabled
        )

        if (enabled) {
            val intent = Intent(context, AvRealTimeProtectionService::class.java)
            context.startForegroundService(intent)
        } else {
            val intent = Intent(context, AvRealTimeProtectionService::class.java)
            context.stopService(intent)
        }

    }

}
