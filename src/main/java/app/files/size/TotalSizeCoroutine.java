/*
 * Suspend-lambda body that totals the cache sizes of all items held by a CacheItemsTask and
 * returns the sum as a Long. invoke makes a copy bound to the same task and runs k with no.d0_2.a.
 */
package app.files.size;

import kotlin.jvm.functions.Function2;

import java.util.Iterator;

import kotlinx.coroutines.CoroutineScope;

import no.d0_2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import to.a_2;

import uo.i_2;

public final class TotalSizeCoroutine extends i_2 implements Function2<Object, Object, Object> {

    public TotalSizeCoroutine(CacheItemsTask state, Continuation c) {
        super(2, c);
        this.state = state;
    }

    @Override
    public final Continuation i(Object value, Continuation c) {
        return new TotalSizeCoroutine(state, c);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TotalSizeCoroutine) i((CoroutineScope)scope, (Continuation)continuation))
                .k(d0_2.a);
    }

    @Override
    public final Object k(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // An empty list yields 0. Sizes 100 and 250 yield 350. The long sum wraps silently on
        // overflow.
        long total = 0L;
        for (Iterator iterator = state.getCacheItems().iterator();
                iterator.hasNext(); ) {
            // Each element must be a CacheItem, or the cast throws. Unlike FileSizeCoroutine,
            // nothing here catches exceptions.
            total += ((CacheItem)iterator.next()).getCacheSize();
        }
        return new Long(total);
    }

    public final CacheItemsTask state;
}
