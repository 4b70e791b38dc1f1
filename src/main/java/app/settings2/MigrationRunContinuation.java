package app.settings2;

import android.content.Context;

import ee.evralor.security.features.settings.repo.SettingsMigration$Companion$SettingsHelper;

/**
 * Holds the suspended state of migrateLegacyPrefs on the SettingsMigration companion helper. On
 * resume, k saves the value, sets label's sign bit and calls migrateLegacyPrefs again with null
 * and this object. The context field is not set anywhere in this class.
 */
public final class MigrationRunContinuation extends uo.c_2 {
    public Context context;
    public final SettingsMigration$Companion$SettingsHelper helper;
    public Object value;
    public int label;

    public MigrationRunContinuation(SettingsMigration$Companion$SettingsHelper helper, uo.c_2 continuation) {
        super(continuation);
        this.helper = helper;
    }

    @Override
    public final Object k(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.helper.migrateLegacyPrefs(null, this);
    }
}
