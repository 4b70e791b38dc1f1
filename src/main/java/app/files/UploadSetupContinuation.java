/*
 * Re-entry object for TempFileScanner.checkTempFile: k saves the resumed value, sets label's sign
 * bit and calls the method with two nulls and itself.
 */
package app.files;

public final class UploadSetupContinuation extends uo.c_2 {
    public int label;
    public final TempFileScanner owner;
    public Object value;

    public UploadSetupContinuation(TempFileScanner tempFileScanner, uo.c_2 continuation) {
        super(continuation);
        this.owner = tempFileScanner;
    }

    @Override
    public final Object k(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.checkTempFile(null, null, this);
    }
}
