/*
 * Formats an amount given in micros as a currency string, as a coroutine body that never suspends.
 * It looks up a NumberFormat for the currency code in the shared ResultCache map and, on a miss,
 * builds and publishes one. It then formats while holding a lock on that instance, because
 * NumberFormat is not thread-safe.
 */
package app.campaign;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CurrencyFormatter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String currencyCode;
    public final long amountMicros;

    public CurrencyFormatter(String currencyCode, long amountMicros, Continuation continuation) {
        super(2, continuation);
        this.currencyCode = currencyCode;
        this.amountMicros = amountMicros;
    }

    @Override
    public Continuation create(Object obj, Continuation op) {
        return new CurrencyFormatter(this.currencyCode, this.amountMicros, op);
    }

    @Override
    public Object invoke(Object obj, Object op) {
        return ((CurrencyFormatter) create((CoroutineScope) obj, (Continuation) op)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ResultCache resultCache = ResultCache.INSTANCE;
        String code = this.currencyCode;
        ConcurrentHashMap concurrentHashMap = ResultCache.cache;
        Object cached = concurrentHashMap.get(code);
        if (cached == null) {
            // The formatter takes the default locale when it is created and is then cached by
            // currency code alone. A later locale change therefore does not affect codes that are
            // already cached.
            NumberFormat format = NumberFormat.getCurrencyInstance();
            format.setMaximumFractionDigits(2);
            // Currency.getInstance throws IllegalArgumentException for a code that is not a valid
            // ISO 4217 code, so nothing is cached for such input.
            format.setCurrency(Currency.getInstance(code));
            Object put =
                    concurrentHashMap.putIfAbsent(code, format);
            cached = put != null ? put : format;
        }
        NumberFormat instance = (NumberFormat) cached;
        long amount = this.amountMicros;
        synchronized (instance) {
            // Micros are divided by one million, so 4990000 becomes 4.99. With at most two
            // fraction digits, 1234567 prints as 1.23 in the chosen currency.
            return instance.format(((double) amount) / 1000000.0d);
        }
    }
}
