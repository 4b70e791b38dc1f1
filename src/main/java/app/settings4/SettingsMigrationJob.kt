/*
 * Runs the SettingsHelper legacy-time migration for the stored context when invoked from a
 * coroutine.
 */
package app.settings4

import android.content.Context
import ee.evralor.security.features.settings.repo.SettingsMigration

class SettingsMigrationJob(private val context: Context) {

    suspend operator fun invoke() {
        SettingsMigration.Companion.SettingsHelper.migrateLegacyTimes(context)
    }
}
