package app.startup2;

import bp.Function0;
import ee.evralor.security.MainActivity;
import no.Unit;

/**
 * Consent callback: action 0 is the success path and any other value is the failure path.
 */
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
                // Only the success path sets adsReady. Both paths log their event, call initAds
                // and launch a job in the activity's scope.
                mainActivity.adsReady = true;
                mainActivity.initAds();


                mp.j0_2.o(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainActivity), null, null, new ResetFlagJob(mainActivity, null), 3);
                return Unit.INSTANCE;
            default:
                MainActivity mainActivity2 = this.activity;
                mainActivity2.startupTracker.logEvent("user_consent_failure");
                mainActivity2.initAds();

                mp.j0_2.o(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainActivity2), null, null, new ResetFlagOnceJob(mainActivity2, null), 3);
                return Unit.INSTANCE;
        }
    }
}
