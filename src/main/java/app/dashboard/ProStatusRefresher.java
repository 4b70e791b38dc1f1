/*
 * A suspend block run with a CoroutineScope that reads two boolean states and, when isPro is true
 * and isRefreshing is false, launches RefreshProStatusJob on the IO dispatcher in a captured
 * scope. invoke builds a fresh instance through i and runs its body k once. k has no suspension
 * point, so the block finishes as soon as the launch is queued.
 */
package app.dashboard;

import androidx.compose.runtime.MutableState;

import app.ads.AdManager;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;

import no.d0_2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

public final class ProStatusRefresher extends uo.i_2 implements Function2<Object, Object, Object> {
    public final MutableState isPro;
    public final MutableState isRefreshing;
    public final CoroutineScope scope;
    public final AdManager adManager;

    public ProStatusRefresher(MutableState isPro, MutableState isRefreshing, CoroutineScope scope, AdManager adManager, Continuation continuation) {
        super(2, continuation);
        this.isPro = isPro;
        this.isRefreshing = isRefreshing;
        this.scope = scope;
        this.adManager = adManager;
    }

    @Override
    public final Continuation i(Object value, Continuation continuation) {
        // The incoming value is ignored; the four captured references are copied into a new
        // instance bound to the given continuation, so each run has its own object.
        return new ProStatusRefresher(this.isPro, this.isRefreshing, this.scope, this.adManager, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        // The result of k is not returned; invoke always answers d0_2.a once k has run.
        ProStatusRefresher proStatusRefresher = (ProStatusRefresher) i((CoroutineScope) scopeArg, (Continuation) continuationArg);
        proStatusRefresher.k(d0_2.a);
        return d0_2.a;
    }

    @Override
    public final Object k(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Both states are read once per run: isPro true with isRefreshing true skips the launch,
        // as does isPro false, and a null value in either would throw on unboxing.
        if (((Boolean) this.isPro.getValue()).booleanValue() && !((Boolean) this.isRefreshing.getValue()).booleanValue()) {
            CoroutineDispatcher io = Dispatchers.getIO();
            RefreshProStatusJob refreshProStatusJob = new RefreshProStatusJob(this.adManager, null);
            // The refresh job is launched into scope, not awaited, so this block ends before the
            // refresh does, and isRefreshing is left untouched here.
            BuildersKt.launch(this.scope, io, kotlinx.coroutines.CoroutineStart.DEFAULT, refreshProStatusJob);
        }
        return d0_2.a;
    }
}
