/*
 * Starts a coroutine in the given scope each time it is invoked, choosing StateCheckCoroutine for
 * kind 0, WaitForReadyTask for kind 1 and InitialSyncJob for any other kind, each built around the
 * store. invoke returns right after launch without waiting for the coroutine to finish.
 */
package app.security.ui;

import kotlinx.coroutines.CoroutineScope;

import app.ui2.InitialSyncJob;
import kotlinx.coroutines.BuildersKt;
import no.d0_2;
import androidx.compose.material3.TooltipState;
import kotlin.jvm.functions.Function0;

public final class PurchaseLaunchAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final TooltipState store;

    public PurchaseLaunchAction(CoroutineScope scope, TooltipState store, int i) {
        this.kind = i;
        this.scope = scope;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StateCheckCoroutine stateCheckCoroutine = new StateCheckCoroutine(this.store, null);
                // EmptyCoroutineContext adds nothing to the scope's own context and
                // CoroutineStart.DEFAULT schedules the body at once; each call starts a separate
                // child of the scope, so two quick clicks run two coroutines, and cancelling the
                // scope cancels them.
                BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, stateCheckCoroutine);
                break;
            case 1:
                WaitForReadyTask waitForReadyTask = new WaitForReadyTask(this.store, null);
                BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, waitForReadyTask);
                break;
            default:
                InitialSyncJob initialSyncJob = new InitialSyncJob(this.store, null);
                BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, initialSyncJob);
                break;
        }
        return d0_2.a;
    }
}
