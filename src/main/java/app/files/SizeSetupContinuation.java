/*
 * Re-entry object for UselessApksScanner.checkApkFile: k keeps the resumed value, sets label's top
 * bit and calls the method with null and itself.
 */
package app.files;

public final class SizeSetupContinuation extends uo.c_2 {
    public int label;
    public final UselessApksScanner owner;
    public Object value;

    public SizeSetupContinuation(UselessApksScanner uselessApksScanner, uo.c_2 continuation) {
        super(continuation);
        this.owner = uselessApksScanner;
    }

    @Override
    public final Object k(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.checkApkFile(null, this);
    }
}
