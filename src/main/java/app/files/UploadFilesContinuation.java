/*
 * Re-entry object for TempFileScanner.scanTempDirectory. It holds an item, iterator, list, file
 * and index for the callee, which k calls with null first after storing resumeValue and setting
 * label's top bit.
 */
package app.files;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class UploadFilesContinuation extends uo.c_2 {
    public Object item;
    public Iterator iterator;
    public List files;
    public File file;
    public int index;
    public int label;
    public final TempFileScanner owner;
    public Object resumeValue;

    public UploadFilesContinuation(TempFileScanner tempFileScanner, uo.c_2 continuation) {
        super(continuation);
        this.owner = tempFileScanner;
    }

    @Override
    public final Object k(Object obj) {
        this.resumeValue = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.scanTempDirectory(null, this);
    }
}
