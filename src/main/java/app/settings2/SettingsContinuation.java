/*
 * Holds the suspended state of SettingsRepo.migrateSettings. On resume, k stores the value in
 * value, sets the sign bit of flags, which serves here as the label, and calls migrateSettings
 * again with this object.
 */
package app.settings2;

public final class SettingsContinuation extends uo.c_2 {
    public kotlin.Pair[] pending;
    public kotlin.Pair[] migrations;
    public Object savedState;
    public int index;
    public m4.e_2 prefsKey;
    public Object prefsValue;
    public Object value;
    public int flags;
    public final SettingsRepo repo;

    public SettingsContinuation(SettingsRepo repo, uo.c_2 continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public final Object k(Object obj) {
        this.value = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.repo.migrateSettings(this);
    }
}
