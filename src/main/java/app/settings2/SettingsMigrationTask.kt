/*
 * Runs a one-time migration guarded by a Boolean flag in the migration's data store: it reads the
 * flag, defaulting to false, and skips work when set. Both paths return the Int that Log.d gives.
 */
package app.settings2

import android.util.Log
import app.campaign.observeKeyWithDefault
import app.campaign.writeKey
import kotlinx.coroutines.flow.first

class SettingsMigrationTask(private val migration: SettingsMigration) {
    suspend fun run(): Int {
        val alreadyDone =
            migration.dataStore.observeKeyWithDefault(migration.migrationKey, false).first()
        if (alreadyDone) return Log.d("SettingsMigration", "Migration already completed. Skipping.")
        migration.migrate()
        // The flag is written only after migrate() returns, so if migrate() throws, the flag stays
        // false and the next run tries again.
        migration.dataStore.writeKey(migration.migrationKey, true)
        return Log.d("SettingsMigration", "Migration completed and recorded")
    }
}
