/*
 * Holds the suspended state of SettingsRepo.setFlag. On resume, k saves the value, sets label's
 * sign bit and calls setFlag again with false, null and this object. The repo, key and enabled
 * fields are not set in this class.
 */
package app.settings2;

public final class SetFlagsContinuation extends uo.c_2 {
    public SettingsRepo repo;
    public String key;
    public final SettingsRepo owner;
    public boolean enabled;
    public Object result;
    public int label;

    public SetFlagsContinuation(SettingsRepo owner, uo.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.setFlag(false, null, this);
    }
}
