/*
 * Re-entry object for UselessApksScanner.scanUselessApks, with task and nextTask fields for the
 * callee. k records the resumed value, raises label's sign bit and re-enters with null first.
 */
package app.files;

public final class SizeLoopContinuation extends uo.c_2 {
    public UselessApksScanner task;
    public UselessApksScanner nextTask;
    public int label;
    public final UselessApksScanner owner;
    public Object value;

    public SizeLoopContinuation(UselessApksScanner uselessApksScanner, uo.c_2 continuation) {
        super(continuation);
        this.owner = uselessApksScanner;
    }

    @Override
    public final Object k(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.scanUselessApks(null, this);
    }
}
