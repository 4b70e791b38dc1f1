/*
 * Coroutine body that, when BreachCheckState has a pending check string, launches
 * BreachCheckCoroutine with that string, the breach check view model and the onDone callback.
 * invoke copies the effect through i, keeping the same stored scope, and runs k once. k only
 * starts the job and returns without waiting for it.
 */
package app.onboarding;

import app.breach.BreachCheckViewModel;
import app.state.BreachCheckState;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

import no.d0_2;

import kotlin.ResultKt;

/**
 * Effect that resumes a pending breach check when BreachCheckState.pendingCheck holds a value. scope2
 * holds the breach check view model.
 */
public final class CachedNoticeEffect extends uo.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The check is launched in this scope, not in the scope passed to invoke, so the launched job
     * is cancelled along with this scope rather than with the effect.
     */
    public final CoroutineScope scope;
    public final BreachCheckViewModel scope2;
    /**
     * Handed unchanged to BreachCheckCoroutine.
     */
    public final kotlin.jvm.functions.Function2 onDone;

    public CachedNoticeEffect(CoroutineScope scope, BreachCheckViewModel breachCheckViewModel, kotlin.jvm.functions.Function2 onDone, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.scope = scope;
        this.scope2 = breachCheckViewModel;
        this.onDone = onDone;
    }

    @Override
    public final kotlin.coroutines.Continuation i(Object value, kotlin.coroutines.Continuation completion) {
        BreachCheckViewModel breachCheckViewModel = this.scope2;
        kotlin.jvm.functions.Function2 onDone = this.onDone;
        return new CachedNoticeEffect(this.scope, breachCheckViewModel, onDone, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CachedNoticeEffect cachedNoticeEffect = (CachedNoticeEffect) i((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = d0_2.a;
        cachedNoticeEffect.k(unit);
        return unit;
    }

    /**
     * pendingCheck is read but not cleared here. Every run while it is non-null starts another
     * check.
     */
    @Override
    public final Object k(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String cached = BreachCheckState.INSTANCE.getPendingCheck();
        // A null value means no pending check, and the effect then does nothing.
        if (cached != null) {
            kotlin.jvm.functions.Function2 onDone = this.onDone;
            BreachCheckViewModel breachCheckViewModel = this.scope2;
            // The lambda captures the string read above, so a later change to pendingCheck does
            // not affect a check that has already started.
            BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> BreachCheckCoroutineKt.BreachCheckCoroutine(cached, breachCheckViewModel, onDone, continuation));
        }
        return d0_2.a;
    }
}
