package app.event;

import kotlinx.coroutines.Dispatchers;

import mp.h0_2;
import mp.j0_2;

import no.Unit;

import pp.n0;
import pp.s0_2;
import pp.t0_2;

import so.Continuation;

import to.CoroutineSingletons;

public abstract class EventBus {
    public static final op.e_2 eventChannel = o0.e_2.a(-2, 6, null);
    public static final s0_2 eventFlow = t0_2.b(1, 5, null);
    public static final n0 eventState;

    static {
        n0 state = new n0(eventFlow);
        eventState = state;
        // This runs when the class first loads, so EventBusWorker is handed to a
        // default-dispatcher scope before the first send.
        j0_2.o(h0_2.a(Dispatchers.getDefault()), null, null, new EventBusWorker(2, null), 3);
    }

    /**
     * This returns COROUTINE_SUSPENDED when the channel send suspends, and Unit otherwise.
     */
    public static Object send(UiEvent uiEvent, Continuation continuation) {
        Object v = eventChannel.v(uiEvent, continuation);
        if (v == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return v;
        }
        return Unit.a;
    }
}
