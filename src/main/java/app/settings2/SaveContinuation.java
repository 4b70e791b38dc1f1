/*
 * Resumes SettingsMigration.savePrefs, whose only parameter is the continuation. invokeSuspend
 * saves the incoming result, marks label and re-enters savePrefs with itself.
 */
package app.settings2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public SettingsMigration L$0;
    public Object result;
    public int label;
    public final SettingsMigration this$0;

    public SaveContinuation(SettingsMigration settingsMigration, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = settingsMigration;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves label's lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        Object obj = this.this$0.savePrefs(this);
        return obj;
    }
}
