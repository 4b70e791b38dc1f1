/*
 * Resumes SettingsMigration.loadPrefs, whose only parameter is the continuation. invokeSuspend
 * saves the incoming result, marks label, and re-enters loadPrefs with itself, returning that
 * call's value.
 */
package app.settings2;

import android.content.SharedPreferences;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PrefsLoadContinuation extends ContinuationImpl {
    public SettingsMigration L$0;
    public SharedPreferences L$1;
    public Object result;
    public int label;
    public final SettingsMigration this$0;

    public PrefsLoadContinuation(SettingsMigration settingsMigration, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = settingsMigration;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the lower 31 bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        Object obj = this.this$0.loadPrefs(this);
        return obj;
    }
}
