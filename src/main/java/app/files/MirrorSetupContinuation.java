/*
 * Re-entry object for LargeFilesScanner.checkLargeFile: k stores the resumed value, sets the top
 * bit of label and calls the method with null for both leading arguments.
 */
package app.files;

public final class MirrorSetupContinuation extends uo.c_2 {
    public int label;
    public final LargeFilesScanner owner;
    public Object value;

    public MirrorSetupContinuation(LargeFilesScanner largeFilesScanner, uo.c_2 continuation) {
        super(continuation);
        this.owner = largeFilesScanner;
    }

    @Override
    public final Object k(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.checkLargeFile(null, null, this);
    }
}
