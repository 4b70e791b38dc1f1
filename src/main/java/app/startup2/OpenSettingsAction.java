/*
 * Runs one of two activity actions, chosen by index. Index 0 tries to open the system's
 * app-details settings page for this package. Any other index launches SaveLastAdTimeJob on the IO
 * dispatcher in the activity's lifecycle scope.
 */
package app.startup2;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import kotlin.jvm.functions.Function0;
import ee.evralor.security.MainActivity;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;

public final class OpenSettingsAction implements Function0 {

    public final  int index;
    public final MainActivity activity;


    public OpenSettingsAction(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;

        switch (this.index) {
            case 0:
                int i = MainActivity.DEFAULT_FLAGS;
                mainActivity.getClass();
                try {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The package: URI selects this app's own details page.
                    intent.setData(Uri.parse("package:" + mainActivity.getPackageName()));
                    // resolveActivity returns null when no activity handles the intent. Checking
                    // it first avoids an ActivityNotFoundException from startActivity and shows a
                    // toast instead.
                    if (intent.resolveActivity(mainActivity.getPackageManager()) != null) {
                        mainActivity.startActivity(intent);
                    } else {
                        String str = "MainActivity";
                        String str2 = "No activity found to open app settings.";

                        Log.e(str, str2);
                        mainActivity.showToast(ee.evralor.security.R.string.no_settings_activity_found);

                    }
                } catch (Exception e) {

                    // Any exception while building or starting the intent is logged with its stack
                    // trace and reported by toast rather than reaching the caller.
                    Log.e("MainActivity", "Error opening general app settings", e);
                    mainActivity.showToast(ee.evralor.security.R.string.unexpected_error_occurred);

                }

                mainActivity.showToast(ee.evralor.security.R.string.specific_permission_not_supported);

                return unit;

            default:
                // The lambda ignores its scope argument and hands the coroutine's continuation
                // straight to the job's invoke.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainActivity), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, continuation) -> new SaveLastAdTimeJob(mainActivity).invoke((kotlin.coroutines.Continuation) continuation));
                return unit;
        }
    }
}
