/*
 * Reads each stored setting once and copies it into the view model's observable state.
 */
package app.settings

import android.os.Build
import androidx.core.content.ContextCompat
import app.campaign.observeKeyWithDefault
import app.settings3.ConsentKeys
import kotlinx.coroutines.flow.first

internal suspend fun SettingsViewModel.LoadSettingsWork() {
    mutableNotificationsEnabled.value = observeKeyWithDefault(repo.dataStore, ConsentKeys.NOTIFICATIONS_ENABLED, false).first()

    val context = applicationContext
    // On API 33 and above a missing notification permission shows as disabled even when the stored
    // flag is true, and the stored flag is not changed.
    if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
        mutableNotificationsEnabled.value = false
    }

    // An empty stored string falls back to a default, so with nothing saved the range reads "22:00
    // - 08:00".
    val startStr = observeKeyWithDefault(repo.dataStore, ConsentKeys.TIME_RANGE_START, "").first().ifEmpty { "22:00" }
    val endStr = observeKeyWithDefault(repo.dataStore, ConsentKeys.TIME_RANGE_END, "").first().ifEmpty { "08:00" }

    mutableDateRange.value = "$startStr - $endStr"

    mutableRetentionPeriod.value = repo.getResetInterval()
    mutableLocationPrecision.value = repo.getPrecisionMode()
    mutableAverageSetting.value = repo.getAggregationMode()
}
