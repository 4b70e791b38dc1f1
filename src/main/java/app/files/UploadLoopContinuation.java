/*
 * Re-entry object for TempFileScanner.collectTempFiles, with task and files fields. k records the
 * resumed value, ORs Integer.MIN_VALUE into label and re-enters with null and itself.
 */
package app.files;

import java.util.List;

public final class UploadLoopContinuation extends uo.c_2 {
    public TempFileScanner task;
    public List files;
    public int label;
    public final TempFileScanner owner;
    public Object value;

    public UploadLoopContinuation(TempFileScanner tempFileScanner, uo.c_2 continuation) {
        super(continuation);
        this.owner = tempFileScanner;
    }

    @Override
    public final Object k(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.collectTempFiles(null, this);
    }
}
