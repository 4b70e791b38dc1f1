/*
 * Serves as a no-argument callback that starts one page-preload job around a shared PagerState in
 * a given coroutine scope. Each invoke builds a fresh job and launches it with default start and
 * no extra context, then returns at once without waiting for it.
 */
package app.dashboard;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

import no.d0_2;

/**
 * Mode 0 launches PreloadFirstPageJob; any other mode launches PreloadSecondPageJob, both on the
 * same state.
 */
public final class LaunchAction implements Function0 {
    public final int mode;
    public final CoroutineScope scope;
    public final androidx.compose.foundation.pager.PagerState state;

    /**
     * Arguments come as mode, state, scope, which differs from the field order; state is the
     * PagerState that whichever job is chosen receives.
     */
    public LaunchAction(int mode, androidx.compose.foundation.pager.PagerState state, CoroutineScope scope) {
        this.mode = mode;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // A new job object is made on every call and the Job returned by launch is not
                // kept, so repeated calls start independent coroutines.
                PreloadFirstPageJob preloadFirstPageJob = new PreloadFirstPageJob(this.state);
                // The lambda ignores the new coroutine's scope and only forwards its continuation
                // to run, so the job's run body becomes the coroutine's work.
                BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> preloadFirstPageJob.run(continuation));
                return d0_2.a;
            }
            default: {
                PreloadSecondPageJob preloadSecondPageJob = new PreloadSecondPageJob(this.state);
                BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> preloadSecondPageJob.run(continuation));
                return d0_2.a;
            }
        }
    }
}
