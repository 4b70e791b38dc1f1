package app.campaign;

import bp.Function2;

import no.Unit;

import qf.y1_2;

import so.Continuation;

import to.CoroutineSingletons;

import uo.SuspendLambda;

/**
 * Preferences edit block that removes target from the mutable preferences given as the first
 * argument.
 */
public final class ConsentDispatchCoroutine extends SuspendLambda implements Function2 {
    public Object consent;
    public final m4.e_2 target;

    public ConsentDispatchCoroutine(m4.e_2 preferenceKey, Continuation continuation) {
        super(2, continuation);
        this.target = preferenceKey;
    }

    @Override
    public final Continuation create(Object it, Continuation continuation) {
        ConsentDispatchCoroutine coroutine = new ConsentDispatchCoroutine(this.target, continuation);
        coroutine.consent = it;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ConsentDispatchCoroutine coroutine = (ConsentDispatchCoroutine) create((m4.b) p1, (Continuation) p2);
        Unit rt = Unit.INSTANCE;
        // The body never suspends, so it runs inline and invoke always returns Unit.
        coroutine.invokeSuspend(rt);
        return rt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        y1_2.G(obj);
        ((m4.b) this.consent).d(this.target);
        return Unit.INSTANCE;
    }
}
