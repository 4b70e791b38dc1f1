package app.settings

import app.campaign.writeKey
import app.images.ImageDaoImpl
import app.settings3.ConsentKeys
import app.util5.DbUtil
import com.android.billingclient.api.k0_2

internal suspend fun SettingsViewModel.ConnectBillingWork() {
    val dao = imageDao as ImageDaoImpl
    DbUtil.withTransaction(dao.db, k0_2(6, dao))
    // SYNC_PENDING is cleared only after the transaction returns without throwing.
    writeKey(repo.dataStore, ConsentKeys.SYNC_PENDING, false)
}
