/*
 * Folds three Boolean values into one state object. kind chooses the type: 0 builds
 * OnboardingState and any other value builds NavigationState. invoke unboxes the three arguments
 * and stores them in a fresh instance that has the same kind. It then runs that instance's body
 * straight away, and the body returns the built object without suspending.
 */
package app.navigation2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class BooleanTripleSuspend extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

    public boolean first;
    public boolean second;
    public boolean third;
    /**
     * Fixed at construction. It selects both the branch invoke takes and the state type
     * invokeSuspend builds.
     */
    public final int kind;

    /**
     * arity goes to SuspendLambda; the invoke paths always pass 4, which is three values plus the
     * continuation.
     */
    public BooleanTripleSuspend(int arity, Continuation continuation, int b) {
        super(arity, continuation);
        this.kind = b;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object continuation) {
        int kind = this.kind;
        // These casts unbox directly, so a null or non-Boolean argument throws before any instance
        // is made.
        boolean a = (Boolean) first;
        boolean b = (Boolean) second;
        boolean c = (Boolean) third;
        Continuation cont = (Continuation) continuation;
        // The two branches differ only in the kind given to the new instance; for example, kind 1
        // produces a copy with kind 1.
        switch (kind) {
            case 0: {
                BooleanTripleSuspend f = new BooleanTripleSuspend(4, cont, 0);
                f.first = a;
                f.second = b;
                f.third = c;
                return f.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                BooleanTripleSuspend f = new BooleanTripleSuspend(4, cont, 1);
                f.first = a;
                f.second = b;
                f.third = c;
                return f.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Values keep their order; for example, (true, false, false) builds
                // OnboardingState(true, false, false).
                boolean shown = first;
                boolean completed = second;
                boolean paywalled = third;
                return new OnboardingState(shown, completed, paywalled);
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                boolean shown = first;
                boolean completed = second;
                boolean paywalled = third;
                return new NavigationState(shown, completed, paywalled);
            }
        }
    }
}
