/*
 * Runs the SettingsHelper legacy-preference migration for the stored context when invoked from a
 * coroutine.
 */
package app.settings4

import android.content.Context
import ee.evralor.security.features.settings.repo.SettingsMigration

class SettingsCleanupJob(private val context: Context) {

    suspend operator fun invoke() {
        SettingsMigration.Companion.SettingsHelper.migrateLegacyPrefs(context)
    }
}
