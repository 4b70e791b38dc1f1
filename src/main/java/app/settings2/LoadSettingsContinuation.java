package app.settings2;

/**
 * Holds the suspended state of the static SettingsMigration.loadSettings. On resume, k saves the
 * value, sets label's sign bit and calls loadSettings again with the owner and this object.
 */
public final class LoadSettingsContinuation extends uo.c_2 {
    public final SettingsMigration owner;
    public SettingsMigration repo;
    public Object result;
    public int label;

    public LoadSettingsContinuation(SettingsMigration owner, uo.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SettingsMigration.loadSettings(this.owner, this);
    }
}
