/*
 * Resumes SettingsMigration.migrateFromPrefs, which takes only a continuation. invokeSuspend
 * stores the incoming result, marks label, and re-enters that method with itself, returning
 * whatever it returns.
 */
package app.settings2;

import android.content.SharedPreferences;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PrefsContinuation extends ContinuationImpl {
    public Object L$0;
    public SharedPreferences L$1;
    public Object result;
    public int label;
    public final SettingsMigration this$0;

    public PrefsContinuation(SettingsMigration settingsMigration, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = settingsMigration;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves label's lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        Object obj = this.this$0.migrateFromPrefs(this);
        return obj;
    }
}
