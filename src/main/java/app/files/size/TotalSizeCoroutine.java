package app.files.size;

import bp.p_2;

import java.util.Iterator;

import kotlinx.coroutines.CoroutineScope;

import no.d0_2;

import qf.y1_2;

import so.e_2;

import to.a_2;

import uo.i_2;

/**
 * Coroutine body that adds up cacheSize over the task's cacheItems; it has no suspension point.
 */
public final class TotalSizeCoroutine extends i_2 implements p_2 {

    public TotalSizeCoroutine(CacheItemsTask state, e_2 c) {
        super(2, c);
        this.state = state;
    }

    @Override
    public final e_2 i(Object value, e_2 c) {
        return new TotalSizeCoroutine(state, c);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh instance through i and runs its body at once.
        return ((TotalSizeCoroutine) i((CoroutineScope)scope, (e_2)continuation))
                .k(d0_2.a);
    }

    @Override
    public final Object k(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        y1_2.G(result);
        // An empty list yields 0; the long sum is unchecked, so for example sizes 100 and 250 give
        // 350.
        long total = 0L;
        for (Iterator iterator = state.cacheItems.iterator();
                iterator.hasNext(); ) {
            total += ((CacheItem)iterator.next()).cacheSize;
        }
        return new Long(total);
    }

    public final CacheItemsTask state;
}
