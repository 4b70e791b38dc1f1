/*
 * Process-wide event pipe. send pushes each UiEvent into eventChannel, which is created with
 * capacity -2 and SUSPEND on overflow. eventFlow is a MutableSharedFlow with no replay and one
 * extra buffer slot, and it is exposed read-only as eventState. The static initializer launches
 * EventBusWorker on Dispatchers.Default when the class is first loaded, so the worker is already
 * running before the first send returns.
 */
package app.event;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class EventBus {
    public static final kotlinx.coroutines.channels.Channel eventChannel = kotlinx.coroutines.channels.ChannelKt.Channel(-2, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
    public static final MutableSharedFlow eventFlow = SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    public static final SharedFlow eventState;

    static {
        SharedFlow state = kotlinx.coroutines.flow.FlowKt.asSharedFlow(eventFlow);
        eventState = state;
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EventBusWorker(2, null));
    }

    /**
     * Returns COROUTINE_SUSPENDED when the channel send suspends, so the caller suspends as well.
     * Otherwise it returns Unit and drops whatever value the send itself produced.
     */
    public static Object send(UiEvent uiEvent, Continuation continuation) {
        Object v = eventChannel.send(uiEvent, continuation);
        if (v == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return v;
        }
        return Unit.INSTANCE;
    }
}
