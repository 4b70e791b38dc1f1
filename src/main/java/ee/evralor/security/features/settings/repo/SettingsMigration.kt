/*
 * Applies default values to three preference DataStores by running prebuilt edit coroutines. The
 * edits are cast to the lambda type that DataStore.edit expects.
 */
package ee.evralor.security.features.settings.repo

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.campaign.appDataStore2
import app.campaign.avDataStore2
import app.campaign.privacyDataStore2
import app.settings2.EnableDefaultCoroutine
import app.settings2.InitDefaultsCoroutine
import app.settings2.PrivacyDefaultsCoroutine
import app.settings2.SetDefaultsCoroutine
import app.settings2.TosDefaultCoroutine

class SettingsMigration {
    companion object {

        object SettingsHelper {
            suspend fun migrateLegacyTimes(context: Context) {
                // Each edit suspends until DataStore has committed its change, so the stores are
                // written one after another in the order shown. An exception from any edit stops
                // the edits that follow it.
                context.avDataStore2.edit(SetDefaultsCoroutine(2, null) as suspend (MutablePreferences) -> Unit)
                context.appDataStore2.edit(InitDefaultsCoroutine(2, null) as suspend (MutablePreferences) -> Unit)

            }
            /**
             * Touches the privacy, app and antivirus stores, in that order, with the same
             * sequential behaviour as migrateLegacyTimes.
             */
            suspend fun migrateLegacyPrefs(context: Context) {
                context.privacyDataStore2.edit(TosDefaultCoroutine(2, null) as suspend (MutablePreferences) -> Unit)
                context.appDataStore2.edit(PrivacyDefaultsCoroutine(2, null) as suspend (MutablePreferences) -> Unit)
                context.avDataStore2.edit(EnableDefaultCoroutine(2, null) as suspend (MutablePreferences) -> Unit)
            }
        }
    }
}
