/*
 * Resume frame for NavStartCollector.emit; on resumption it keeps the delivered result in value,
 * sets bit 31 of label and calls emit again with a null item and itself.
 */
package app.navigation2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {

    public final NavStartCollector owner;

    public Object value;
    public int label;

    public CollectContinuation(NavStartCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        value = object;
        label |= 0x80000000;
        return owner.emit(null, this);
    }
}
