/*
 * Holds the suspended state of SettingsRepo.setConsent. On resume, k saves the value, sets label's
 * sign bit and calls setConsent again with false and this object.
 */
package app.settings2;

public final class ConsentContinuation extends uo.c_2 {
    public final SettingsRepo owner;
    public boolean enabled;
    public SettingsRepo repo;
    public Object result;
    public int label;

    public ConsentContinuation(SettingsRepo owner, uo.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.setConsent(false, this);
    }
}
