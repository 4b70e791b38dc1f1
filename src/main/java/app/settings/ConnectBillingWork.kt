package app.settings

import app.campaign.writeKey
import app.images.ImageDaoImpl
import app.settings3.ConsentKeys
import androidx.room.util.performSuspending

internal suspend fun SettingsViewModel.ConnectBillingWork() {
    val dao = imageDao as ImageDaoImpl
    // The image-hash table emptied in one write transaction (the DAO's delete, inlined here)
    performSuspending(dao.db, false, true) { connection ->
        connection.prepare("DELETE FROM ImageEntity").use { it.step() }
    }
    // SYNC_PENDING is cleared only after the transaction returns without throwing.
    writeKey(repo.dataStore, ConsentKeys.SYNC_PENDING, false)
}
