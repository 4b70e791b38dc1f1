package app.security.ui;

import kotlinx.coroutines.CoroutineScope;

import app.ui2.InitialSyncJob;
import mp.j0_2;
import no.d0_2;
import androidx.compose.material3.TooltipState;
import bp.a_2;

/**
 * Each kind builds one task from store and passes it with scope to j0_2.o. Kind 0 uses
 * StateCheckCoroutine, kind 1 uses WaitForReadyTask, and any other kind uses InitialSyncJob.
 */
public final class PurchaseLaunchAction implements a_2 {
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
                j0_2.o(this.scope, null, null, stateCheckCoroutine, 3);
                break;
            case 1:
                WaitForReadyTask waitForReadyTask = new WaitForReadyTask(this.store, null);
                j0_2.o(this.scope, null, null, waitForReadyTask, 3);
                break;
            default:
                InitialSyncJob initialSyncJob = new InitialSyncJob(this.store, null);
                j0_2.o(this.scope, null, null, initialSyncJob, 3);
                break;
        }
        return d0_2.a;
    }
}
