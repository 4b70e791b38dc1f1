/*
 * Re-entry object for DuplicateFilesScanner.scanDuplicates: k saves the resumed value, flags label
 * with Integer.MIN_VALUE (label 2 becomes 0x80000002) and calls the scan with null first.
 */
package app.files;

public final class RetryTaskContinuation extends uo.c_2 {
    public DuplicateFilesScanner task;
    public int label;
    public final DuplicateFilesScanner owner;
    public Object value;

    public RetryTaskContinuation(DuplicateFilesScanner duplicateFilesScanner, uo.c_2 continuation) {
        super(continuation);
        this.owner = duplicateFilesScanner;
    }

    @Override
    public final Object k(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.scanDuplicates(null, this);
    }
}
