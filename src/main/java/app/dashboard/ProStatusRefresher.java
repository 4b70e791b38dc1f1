package app.dashboard;

import androidx.compose.runtime.MutableState;

import app.ads.AdManager;

import bp.p_2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import mp.b0_2;
import mp.j0_2;

import no.d0_2;

import qf.y1_2;

import so.e_2;

/**
 * One-shot check that starts a refresh only for a pro user with no refresh running.
 */
public final class ProStatusRefresher extends uo.i_2 implements p_2 {
    public final MutableState isPro;
    public final MutableState isRefreshing;
    public final CoroutineScope scope;
    public final AdManager adManager;

    public ProStatusRefresher(MutableState isPro, MutableState isRefreshing, CoroutineScope scope, AdManager adManager, e_2 continuation) {
        super(2, continuation);
        this.isPro = isPro;
        this.isRefreshing = isRefreshing;
        this.scope = scope;
        this.adManager = adManager;
    }

    @Override
    public final e_2 i(Object value, e_2 continuation) {
        return new ProStatusRefresher(this.isPro, this.isRefreshing, this.scope, this.adManager, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        ProStatusRefresher proStatusRefresher = (ProStatusRefresher) i((CoroutineScope) scopeArg, (e_2) continuationArg);
        // Runs the body directly and discards what k returns.
        proStatusRefresher.k(d0_2.a);
        return d0_2.a;
    }

    @Override
    public final Object k(Object result) {
        to.a_2 coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
        y1_2.G(result);
        // Both states are read once; this block does not set isRefreshing itself.
        if (((Boolean) this.isPro.getValue()).booleanValue() && !((Boolean) this.isRefreshing.getValue()).booleanValue()) {
            b0_2 io = Dispatchers.getIO();
            RefreshProStatusJob refreshProStatusJob = new RefreshProStatusJob(this.adManager, null);
            // Launched in the captured scope on the IO dispatcher, so it is not awaited here.
            j0_2.o(this.scope, io, null, refreshProStatusJob, 2);
        }
        return d0_2.a;
    }
}
