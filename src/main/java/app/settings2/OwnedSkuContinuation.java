/*
 * Resumes SettingsMigration.migrateOwnedSkus. invokeSuspend stores the incoming result, marks
 * label, and re-enters migrateOwnedSkus with four null arguments, passing itself as the
 * continuation.
 */
package app.settings2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Set;

public final class OwnedSkuContinuation extends ContinuationImpl {
    public Set L$0;
    public Object result;
    public int label;
    public final SettingsMigration this$0;

    public OwnedSkuContinuation(SettingsMigration settingsMigration, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = settingsMigration;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the lower 31 bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        Object obj = this.this$0.migrateOwnedSkus(null, null, null, null, this);
        return obj;
    }
}
