/*
 * Coroutine body that moves a MutableState holding a ScanState to a new event. When the state goes
 * from IdleState to ReviewState, it first launches RefreshGroupsJob on the IO dispatcher in the
 * review view model's scope; every other transition only stores the event. invoke runs the body
 * once on a fresh copy made by create, and the body never suspends.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import cleaner.IdleState;
import cleaner.ReviewState;
import cleaner.ScanState;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

import no.d0_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import to.a_2;

import app.cleaner.RefreshGroupsJob;
import app.cleaner.ScanReviewViewModel;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the current ScanState despite its name; it is read before each update and written
     * after it.
     */
    public final MutableState loading;
    public final ScanState event;
    public final ScanReviewViewModel navigator;

    public StateUpdateCoroutine(MutableState loading, ScanState event, ScanReviewViewModel scanReviewViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.loading = loading;
        this.event = event;
        this.navigator = scanReviewViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation2) {
        ScanState scanState = this.event;
        ScanReviewViewModel scanReviewViewModel = this.navigator;
        return new StateUpdateCoroutine(this.loading, scanState, scanReviewViewModel, continuation2);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        StateUpdateCoroutine stateUpdateCoroutine = (StateUpdateCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = d0_2.a;
        stateUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableState state = this.loading;
        // This check must run before setValue, because afterwards the state would already be the
        // event. For example, Idle to Review launches the job, while Review to Review does not.
        if ((state.getValue() instanceof IdleState) && (this.event instanceof ReviewState)) {
            ScanReviewViewModel scanReviewViewModel = this.navigator;
            scanReviewViewModel.getClass();
            BuildersKt.launch(ViewModelKt.getViewModelScope(scanReviewViewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshGroupsJob(scanReviewViewModel, null));
        }
        // The event is stored in every case, including when it equals the current state.
        state.setValue(this.event);
        return d0_2.a;
    }
}
