/*
 * Empties every app DataStore the tests touch, so a test can run a first start again in a sandbox
 * shared with earlier tests.
 */
package ee.evralor.security

import androidx.datastore.preferences.core.edit
import app.campaign.AppDataStores
import app.campaign.appDataStore2
import app.campaign.avDataStore2
import app.campaign.breachDataStore
import app.campaign.messagingDataStore
import app.campaign.privacyDataStore2
import app.campaign.securityAuditDataStore
import kotlinx.coroutines.runBlocking

/**
 * Robolectric runs the tests of a run in one sandbox, where the app's DataStores (one per file for
 * the process, app/campaign/AppDataStores) outlive each test's application: a test that needs a
 * first start empties them before it starts the activity.
 */
object AppStores {
    /**
     * Each store's edit clears all of its keys; runBlocking makes the call return only once every
     * store has been written.
     */
    fun clear(app: MainApplication) = runBlocking {
        listOf(
            app.appDataStore2, app.avDataStore2, app.privacyDataStore2, app.breachDataStore,
            app.messagingDataStore, app.securityAuditDataStore, AppDataStores.getAnalyticsDataStore2(app),
        ).forEach { store -> store.edit { it.clear() } }
    }
}
