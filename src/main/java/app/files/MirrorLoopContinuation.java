/*
 * Holds re-entry state for LargeFilesScanner.scanLargeFiles: k saves the resumed value, sets
 * label's top bit and calls that method again, passing null and itself.
 */
package app.files;

public final class MirrorLoopContinuation extends uo.c_2 {
    public LargeFilesScanner task;
    public LargeFilesScanner nextTask;
    public int label;
    public final LargeFilesScanner owner;
    public Object value;

    public MirrorLoopContinuation(LargeFilesScanner largeFilesScanner, uo.c_2 continuation) {
        super(continuation);
        this.owner = largeFilesScanner;
    }

    @Override
    public final Object k(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.scanLargeFiles(null, this);
    }
}
