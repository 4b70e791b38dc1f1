/*
 * DataStore preference keys for the security audit, plus aliases: auditEnabled is the very same
 * key object as enabled, and the top-level KEY_ values point at the same objects, so every name
 * reads and writes one stored value.
 */
package app.security

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** Keys of the security audit store ("security_audit_settings"). */
object SecurityAuditKeys {
    /** Whether the network security audit runs; false when unset. */
    val enabled = booleanPreferencesKey("audit_enabled")

    /** Set once SettingsMigration.migrateAuditSettings has copied the old app-store value. */
    val migrated = booleanPreferencesKey("migrated")

    /** The monitored SecurityIssueType names, comma-separated; "" when unset. */
    val monitoredIssues = stringPreferencesKey("monitored_issues")

    /** Whether fixed issues are cleared automatically; false when unset. */
    val autoClear = booleanPreferencesKey("auto_clear")

    /** The checkbox of the network security screen; false when unset. */
    val auditFlag = booleanPreferencesKey("audit_flag")

    /** Set once the audit has been switched on by itself after the core permissions were granted. */
    val auditAutoEnabled = booleanPreferencesKey("audit_auto_enabled")

    /** The same key as enabled. */
    val auditEnabled = enabled
}

/** The network security screens and the protection service name the keys object so. */
typealias SecurityKeys = SecurityAuditKeys

// The names SecuritySettingsRepo reads them by.
internal val KEY_AUDIT_ENABLED = SecurityAuditKeys.enabled
/**
 * These share the key objects, so renaming a key string in SecurityAuditKeys also changes what
 * these read.
 */
internal val KEY_MONITORED_ISSUES = SecurityAuditKeys.monitoredIssues
internal val KEY_AUTO_CLEAR = SecurityAuditKeys.autoClear
