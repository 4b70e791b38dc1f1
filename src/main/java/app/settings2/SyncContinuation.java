/*
 * Holds the suspended state of SettingsRepo.sync. On resume, k saves the value, sets label's sign
 * bit and calls sync again with this object.
 */
package app.settings2;

public final class SyncContinuation extends uo.c_2 {
    public final SettingsRepo repo;
    public Object result;
    public int label;

    public SyncContinuation(SettingsRepo repo, uo.c_2 continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repo.sync(this);
    }
}
