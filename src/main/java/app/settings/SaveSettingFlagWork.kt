/*
 * Reads the stored setting flag once, using true when nothing is stored, and emits it to the given
 * LiveData scope.
 */
package app.settings

import androidx.lifecycle.LiveDataScope
import app.campaign.observeKeyWithDefault
import app.settings3.ConsentKeys
import kotlinx.coroutines.flow.first

internal suspend fun SettingsViewModel.SaveSettingFlagWork(scope: LiveDataScope<Boolean>) {
    val value = observeKeyWithDefault(repo.dataStore, ConsentKeys.SETTING_FLAG, true).first()
    scope.emit(value)
}
