package app.security

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.dashboard.FlowMapper
import app.campaign.DataStoreHelper
import app.campaign.securityAuditDataStore
import app.issues.SecurityIssueType
import app.settings2.SettingsMigration
import ee.evralor.security.MainApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * Repository for the Security Audit settings kept in DataStore.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SecuritySettingsRepo(
    context: MainApplication,
    val storage: DataStoreHelper,
    val auditMigration: SettingsMigration
) {
    /** DataStore holding the security audit preferences */
    val dataStore: DataStore<Preferences>

    /** Flow of audit enabled setting */
    val auditEnabled: Flow<Boolean>

    /** Auto-clear setting while the audit is enabled, otherwise false */
    val auditAutoClear: Flow<Boolean>

    /**
     * Flow of the monitored issue names, read from the comma-separated
     * value stored in DataStore.
     */
    val issueFilter: FlowMapper

    /** Flow of auto-clear setting */
    val autoClear: Flow<Boolean>

    /**
     * The names of the muted issues (issueFilter), which the audit leaves out.
     */
    @Suppress("UNCHECKED_CAST")
    val disabledIssues: Flow<Set<String>> get() = issueFilter as Flow<Set<String>>

    init {
        dataStore = context.securityAuditDataStore

        auditEnabled = storage.observeKeyWithDefault(
            dataStore,
            KEY_AUDIT_ENABLED,
            defaultValue = false,
        )

        // autoClear is read only when this flow is collected, which is after init has assigned it.
        // Each change of enabled cancels the previous inner collection, so false is emitted while
        // the audit is off.
        auditAutoClear = auditEnabled.transformLatest { enabled ->
            if (enabled) emitAll(autoClear) else emit(false)
        }

        issueFilter = FlowMapper(
            storage.observeKeyWithDefault(
                dataStore,
                KEY_MONITORED_ISSUES,
                defaultValue = "",
            ),
            5
        )

        // The migration runs in a separate coroutine, so the constructor returns without waiting
        // for it. Failures are only logged, so a failed migration never fails construction.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                auditMigration.migrate()
            } catch (exception: Exception) {
                Log.e("SecurityAuditSettingsRepo", "Failed to migrate security audit settings", exception)
            }

        }

        autoClear =
            storage.observeKeyWithDefault(dataStore, KEY_AUTO_CLEAR, defaultValue = false)
    }

/**
 * Updates audit enabled setting.
 *
 * @param enabled New enabled state
 */
suspend fun setAuditEnabled(enabled: Boolean) {
    storage.writeKey(dataStore, KEY_AUDIT_ENABLED, enabled)
}
/**
 * Adds the issue to or removes it from the monitored issues and stores
 * the result as a comma-separated value.
 */
suspend fun setIssueSelected(issue: SecurityIssueType, selected: Boolean) {
    // Reads one snapshot of the current selection. This call does not observe later changes.
    val currentSet = issueFilter.first() as Set<String>

    // Set semantics make this idempotent: adding a name that is present, or removing one that is
    // absent, leaves the set unchanged.
    val updatedSet = if (selected) currentSet + issue.name else currentSet - issue.name

    // For example, the set {X, Y} is stored as "X,Y".
    val csv = updatedSet.joinToString(separator = ",")

    storage.writeKey(dataStore, KEY_MONITORED_ISSUES, csv)
}
}
