/*
 * Resumes SettingsMigration.migrateFlow. It stores the incoming result, marks label, and re-enters
 * migrateFlow with four nulls and itself as the continuation.
 */
package app.settings2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsMigration this$0;

    public FlowContinuation(SettingsMigration settingsMigration, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = settingsMigration;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves label's lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        Object obj = this.this$0.migrateFlow(null, null, null, null, this);
        return obj;
    }
}
