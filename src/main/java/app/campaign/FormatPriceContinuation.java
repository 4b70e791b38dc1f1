/*
 * Holds the suspended state of ResultCache.fetch between suspension and resumption.
 */
package app.campaign;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FormatPriceContinuation extends ContinuationImpl {
    public Object result_forEach;
    public int label;
    public final ResultCache formatter;

    public FormatPriceContinuation(ResultCache formatter, ContinuationImpl completion) {
        super(completion);
        this.formatter = formatter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result_forEach = obj;
        // Setting the sign bit lets fetch detect that it is being resumed with this continuation.
        this.label |= Integer.MIN_VALUE;
        return formatter.fetch(0L, null, this);
    }
}
