package app.settings

import app.campaign.writeKey
import app.settings3.ConsentKeys
import app.model.LocationPrecision

internal suspend fun SettingsViewModel.SaveSettingValueWork(setting: LocationPrecision) {
    // Stored by enum name, so renaming a LocationPrecision constant changes what is written.
    writeKey(repo.dataStore, ConsentKeys.LOCATION_PRECISION, setting.name)
}
