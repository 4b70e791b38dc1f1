/*
 * Holds the suspended state of SettingsMigration.writePrefs. On resume, k saves the value, sets
 * label's sign bit and calls writePrefs again with this object. The prefs and value fields are not
 * set in this class.
 */
package app.settings2;

import android.content.SharedPreferences;

public final class WritePrefsContinuation extends uo.c_2 {
    public final SettingsMigration owner;
    public SharedPreferences prefs;
    public Object value;
    public Object result;
    public int label;

    public WritePrefsContinuation(SettingsMigration owner, uo.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.writePrefs(this);
    }
}
