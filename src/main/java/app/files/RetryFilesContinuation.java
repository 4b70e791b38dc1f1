/*
 * Re-entry object for DuplicateFilesScanner.findDuplicateGroups, with fields for a task, a file
 * list and two iterators that the callee can read back, since k passes it null and this object.
 */
package app.files;

import java.util.Iterator;
import java.util.List;

public final class RetryFilesContinuation extends uo.c_2 {
    public DuplicateFilesScanner task;
    public Iterator iterator;
    public Iterator nestedIterator;
    public List files;
    public int label;
    public final DuplicateFilesScanner owner;
    public Object value;

    public RetryFilesContinuation(DuplicateFilesScanner duplicateFilesScanner, uo.c_2 continuation) {
        super(continuation);
        this.owner = duplicateFilesScanner;
    }

    @Override
    public final Object k(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.findDuplicateGroups(null, this);
    }
}
