/*
 * Keeps the suspended state of ThumbnailManager.removeStaleEntries between resumptions.
 * invokeSuspend stores the resumed value in result, marks label, and calls removeStaleEntries
 * again with the owning manager, a null second argument and this object, so the saved collection
 * and counters carry over.
 */
package app.continuation2;

import app.thumbnail.ThumbnailManager;

import java.util.Collection;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionContinuation extends ContinuationImpl {
    public ThumbnailManager owner;
    public Collection collection;
    public int index;
    public int size;
    public int count;
    public Object result;
    public int label;
    public final ThumbnailManager owningState;

    public CollectionContinuation(ThumbnailManager thumbnailManager, ContinuationImpl continuation) {
        super(continuation);
        this.owningState = thumbnailManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return ThumbnailManager.removeStaleEntries(this.owningState, null, this);
    }
}
