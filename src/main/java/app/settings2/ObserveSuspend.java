package app.settings2;

import core.Continuation2;
import coroutines.SuspendBlock;
import functions.SuspendAction;
import helpers.CoroutineUtils;
import keys.ConsentKeys;
import prefs.Observer;
import suspension.SuspendMarker;
import values.UnitValue;

public final class ObserveSuspend extends SuspendBlock implements SuspendAction {
    public Object manager;

    public ObserveSuspend(int arity, Continuation2 continuation2) {
        super(arity, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        // A resume value that carries a failure is rethrown before the observer is touched.
        CoroutineUtils.throwOnFailure(result);
        ((Observer) this.manager).onChanged(ConsentKeys.DEFAULT);
        // The body never returns the suspended marker.
        return UnitValue.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object manager, Continuation2 completion) {
        ObserveSuspend observeSuspend = new ObserveSuspend(2, completion);
        observeSuspend.manager = manager;
        return observeSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh block, so manager is never shared between calls.
        ObserveSuspend observeSuspend = (ObserveSuspend) create((Observer) obj, (Continuation2) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        // This runs synchronously, and the value it returns is ignored.
        observeSuspend.invokeSuspend(unit);
        return unit;
    }
}
