/*
 * Runs one of two consent outcomes, chosen by action, when invoked. Action 0 logs success, marks
 * ads ready, starts ads and launches ResetFlagJob. Any other value logs failure and starts ads
 * without marking them ready, then launches ResetFlagOnceJob.
 */
package app.startup2;

import kotlin.jvm.functions.Function0;
import ee.evralor.security.MainActivity;
import kotlin.Unit;

public final class ConsentDialogFactory implements Function0 {

    public final int action;
    public final MainActivity activity;


    public ConsentDialogFactory(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {

        switch (this.action) {
            case 0:
                MainActivity mainActivity = this.activity;
                mainActivity.startupTracker.logEvent("user_consent_success");
                // adsReady is set before initAds, so that call already sees it as true.
                mainActivity.adsReady = true;
                mainActivity.initAds();


                // The job runs in the activity's lifecycle scope, so it is cancelled if the
                // activity is destroyed first.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResetFlagJob(mainActivity, null));
                return Unit.INSTANCE;
            default:
                MainActivity mainActivity2 = this.activity;
                mainActivity2.startupTracker.logEvent("user_consent_failure");
                mainActivity2.initAds();

                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainActivity2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResetFlagOnceJob(mainActivity2, null));
                return Unit.INSTANCE;
        }
    }
}
